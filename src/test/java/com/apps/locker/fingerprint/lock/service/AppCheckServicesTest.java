/*
 * Tests the lock service against faked usage events. Setup saves a pattern lock, marks one package
 * locked, allows overlays and sets the service's flow flag off. Each test creates the service and
 * brings apps to the front through the shadow UsageStatsManager. lockScreen takes the next started
 * activity and, if it is the unlock screen, builds it as the system would. Started intents form a
 * queue that each getNextStartedActivity consumes, so the order of the helper calls matters.
 */
package com.apps.locker.fingerprint.lock.service;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.views.activties.CloseSystemDialogActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;

/**
 * The lock service watching the app in front: a locked app is covered by its lock screen until
 * the right secret is given, and not again inside the auto-lock time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {

    private static final String LOCKED = "com.example.bank";
    private static final String OTHER = "com.example.weather";
    private Application app;
    private AppSettings settings;

    @Before
    public void lockOneApp() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        settings = savePatternLock(app);
        settings.addLockedPackage(LOCKED);
        ShadowSettings.setCanDrawOverlays(true);
        // Set before each test so every test starts with the flow inactive.
        AppCheckServices.setFlowActive(false);
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    private void bringToFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Adds a MOVE_TO_FOREGROUND event stamped with the current time, then gives the service a
        // second of looper time to act on it.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        idleFor(1000);
    }

    /** The lock screen the service started, if any, brought up as the system would. */
    private ActivityController<UnlockAppOnResume2Activity> lockScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Consumes one started intent. Nothing, or any activity other than the unlock screen,
        // counts as no lock screen.
        if (started == null || !UnlockAppOnResume2Activity.class.getName().equals(started.getComponent().getClassName())) {
            return null;
        }
        // The extra is the string "true", not a boolean. The service must also have recorded the
        // locked package before starting the screen.
        assertEquals("true", started.getStringExtra("isFromService"));
        assertEquals(LOCKED, settings.getLockedAppId());
        ActivityController<UnlockAppOnResume2Activity> lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, started).setup();
        idleFor(100);
        return lock;
    }

    /** Home pressed: the system closes its dialogs, and the service closes the app let through. */
    private void pressHome() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        idleFor(100);
        // The broadcast alone only queues CloseSystemDialogActivity. Building it from the queued
        // intent runs it as the system would, and the 600 ms after it lets the service act.
        Robolectric.buildActivity(CloseSystemDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idleFor(600);
    }

    private void unlockWithPattern(ActivityController<UnlockAppOnResume2Activity> lock) {
        draw(lock.get().findViewById(R.id.patternView1), SAVED_PATTERN);
        // The screen finishes itself on the right pattern, but Robolectric does not drive the
        // lifecycle on finish, so the controller pauses, stops and destroys it here.
        assertTrue(lock.get().isFinishing());
        lock.pause().stop().destroy();
        idleFor(1500);
    }

    @Test
    public void aLockedAppInFrontGetsTheLockScreenAnUnlockedOneDoesNot() {
        Robolectric.buildService(AppCheckServices.class).create();
        bringToFront(OTHER);
        assertNull(lockScreen());
        bringToFront(LOCKED);
        ActivityController<UnlockAppOnResume2Activity> lock = lockScreen();

        // Back on the lock screen must start the home screen and finish, rather than reveal the
        // locked app.
        lock.get().onBackPressed();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(lock.get().isFinishing());
    }

    @Test
    public void theRightPatternOrPinLetsTheAppThroughAndAWrongOneDoesNot() {
        Robolectric.buildService(AppCheckServices.class).create();
        bringToFront(LOCKED);
        ActivityController<UnlockAppOnResume2Activity> lock = lockScreen();
        PatternView pattern = lock.get().findViewById(R.id.patternView1);
        // Cells 0, 1, 2, 5 are not the saved pattern, so the screen stays and the wrong-password
        // toast shows.
        draw(pattern, 0, 1, 2, 5);
        assertFalse(lock.get().isFinishing());
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        unlockWithPattern(lock);
        bringToFront(LOCKED);
        assertNull(lockScreen());

        // Saves 1, 2, 3, 4 as the new secret. After home and coming back the app is locked again,
        // and 4, 3, 2, 1 fails while 1, 2, 3, 4 unlocks.
        settings.saveLock("[1, 2, 3, 4]", 1);
        bringToFront(OTHER);
        pressHome();
        bringToFront(LOCKED);
        lock = lockScreen();
        typeDigits(lock.get().getWindow().getDecorView(), 4, 3, 2, 1);
        assertFalse(lock.get().isFinishing());
        typeDigits(lock.get().getWindow().getDecorView(), 1, 2, 3, 4);
        assertTrue(lock.get().isFinishing());
    }

    @Test
    public void insideTheAutoLockTimeTheAppIsNotAskedAgainAfterItItIs() throws Exception {
        // The auto-lock time is stored as the string 10000, set against the 10100 ms sleep below.
        AppSettings.getPreferences(app).edit().putString("key_auto_lock_time", "10000").apply();
        Robolectric.buildService(AppCheckServices.class).create();
        bringToFront(LOCKED);
        unlockWithPattern(lockScreen());

        bringToFront(OTHER);
        pressHome();
        bringToFront(LOCKED);
        assertNull(lockScreen());

        bringToFront(OTHER);
        // A real sleep, because idleFor only advances the looper. 10100 ms is just past the 10000
        // set above, so the next front event must bring the lock screen back.
        Thread.sleep(10100);
        bringToFront(LOCKED);
        assertTrue(lockScreen() != null);
    }

    @Test
    public void bootStartsTheServiceWhenTheLockIsOnOnly() {
        // With the lock on, boot starts the service. After the lock is turned off, a second boot
        // starts nothing; the first started service has already been taken from the queue.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleFor(100);
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        settings.setLockEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleFor(100);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
