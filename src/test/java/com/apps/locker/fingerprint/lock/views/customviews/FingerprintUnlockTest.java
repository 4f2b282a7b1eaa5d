/*
 * Robolectric tests of fingerprint unlock on the lock screens, with ShadowFingerprintManager
 * acting as the sensor. Setup saves a pattern lock, enables fingerprint, grants USE_FINGERPRINT
 * and enrols one finger. Each test opens UnlockAppOnResume2Activity or HomeActivity, fires a
 * sensor result and advances the main looper with idleFor. It then checks whether the screen
 * finished and which locked app id remains, while the lock field holds any still-open lock screen
 * for teardown to end.
 */
package com.apps.locker.fingerprint.lock.views.customviews;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.apps.locker.fingerprint.lock.views.customviews.fingerprint.FingerPrintViewWithIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import settings.AppSettings;

/**
 * Fingerprint unlock on the lock screens, with Robolectric's fingerprint sensor as the device.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintUnlockTest {

    private Application app;
    private AppSettings settings;
    /**
     * authenticationSucceeds and authenticationFails report to the pending authenticate call. With
     * none pending they throw IllegalStateException, and the last test uses this to prove that no
     * prompt started.
     */
    private ShadowFingerprintManager sensor;
    private ActivityController<UnlockAppOnResume2Activity> lock;

    @Before
    public void patternLockWithAFingerEnrolled() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        settings = savePatternLock(app);
        settings.setFingerprintEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @After
    public void stopKoin() throws Exception {
        if (lock != null) {
            lock.pause().stop().destroy();
        }
        // A new view is built only to call stopAuth, so this runs even when no lock screen is
        // open.
        new FingerPrintViewWithIndicator(app, null).stopAuth();
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    /** The lock screen the service opens for a locked app. */
    private UnlockAppOnResume2Activity lockScreenOfALockedApp() {
        settings.setLockedAppId("com.example.bank");
        Intent intent = new Intent(app, UnlockAppOnResume2Activity.class).putExtra("isFromService", "true");
        lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, intent).setup();
        idleFor(100);
        return lock.get();
    }

    @Test
    public void aMatchingFingerUnlocksTheLockedAppsLockScreenAndTheAppsOwn() throws Exception {
        UnlockAppOnResume2Activity screen = lockScreenOfALockedApp();
        sensor.authenticationSucceeds();
        idleFor(100);
        assertTrue(screen.isFinishing());
        assertEquals("", settings.getLockedAppId());
        // Destroyed and cleared here so teardown does not destroy it a second time.
        lock.pause().stop().destroy();
        lock = null;

        // The same finger also opens the app's own lock: home starts on startLockFragment and
        // moves to mainFragment.
        HomeActivity home = (HomeActivity) start().get();
        assertEquals(R.id.startLockFragment, destination(home));
        sensor.authenticationSucceeds();
        idleFor(100);
        assertEquals(R.id.mainFragment, destination(home));
    }

    @Test
    public void afterAFingerUnlocksTheAppLeavingItAgainBringsTheLockBack() throws Exception {
        ActivityController<? extends Activity> home = start();
        sensor.authenticationSucceeds();
        idleFor(100);
        // Clears the queue of started activities so the later getNextStartedActivity sees only
        // what leaving and returning starts.
        shadowOf(home.get()).clearNextStartedActivities();

        home.pause().stop().restart().start().resume();
        idleFor(100);
        // Home is stopped as if covered, and the lock screen is built from the intent home started
        // on its return.
        home.pause().stop();
        lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        idleFor(100);
        sensor.authenticationSucceeds();
        idleFor(300);
        assertTrue(lock.get().isFinishing());
        home.restart().start().resume();

        // A second leave and return must start the lock screen again, so one fingerprint unlock
        // does not turn locking off. If nothing started, again is null and the check fails with
        // NullPointerException.
        home.pause().stop().restart().start().resume();
        idleFor(100);
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(UnlockAppOnResume2Activity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void aFingerThatDoesNotMatchLeavesItLocked() {
        UnlockAppOnResume2Activity screen = lockScreenOfALockedApp();
        sensor.authenticationFails();
        idleFor(100);
        assertFalse(screen.isFinishing());
        assertEquals("com.example.bank", settings.getLockedAppId());
    }

    @Test
    public void withFingerprintOffOrNoFingerEnrolledNoPromptStartsAndThePatternStillUnlocks() {
        settings.setFingerprintEnabled(false);
        UnlockAppOnResume2Activity screen = lockScreenOfALockedApp();
        // With fingerprint off, no authenticate call is pending, so the sensor call throws, and
        // the pattern still finishes the screen.
        assertThrows(IllegalStateException.class, sensor::authenticationSucceeds);
        draw(screen.findViewById(R.id.patternView1), SAVED_PATTERN);
        assertTrue(screen.isFinishing());
        // lock is not cleared here because lockScreenOfALockedApp replaces it with the next
        // controller.
        lock.pause().stop().destroy();

        settings.setFingerprintEnabled(true);
        // Second case: fingerprint on but no finger enrolled.
        sensor.setDefaultFingerprints(0);
        screen = lockScreenOfALockedApp();
        assertThrows(IllegalStateException.class, sensor::authenticationSucceeds);
        draw(screen.findViewById(R.id.patternView1), SAVED_PATTERN);
        assertTrue(screen.isFinishing());
    }
}
