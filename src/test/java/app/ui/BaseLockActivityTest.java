/*
 * Drives HomeActivity through a leave-and-return cycle and reads which activity it asked to start.
 * Coming back from outside the app must start the unlock screen. Starting one of the app's own
 * screens first must not lead to the lock screen on return, even when that screen's class is in
 * another package.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.apps.locker.fingerprint.lock.views.activties.ForgotPassActivity;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseLockActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs the full stop-and-return lifecycle, then drains the main looper so any work posted
     * during resume has run before the test checks anything.
     */
    private static void leaveAndComeBack(ActivityController<HomeActivity> home) {
        home.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void returningFromAnotherAppShowsTheLockScreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        leaveAndComeBack(home);

        // The activity started on return is the lock screen, UnlockAppOnResume2Activity.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(UnlockAppOnResume2Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void openingOneOfTheAppsOwnScreensDoesNotArmTheLock() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        home.get().startActivity(new Intent(home.get(), ForgotPassActivity.class));
        leaveAndComeBack(home);

        ShadowActivity shadow = shadowOf(home.get());
        // The only activity started is the one the test opened itself, and the null next entry
        // shows no lock screen followed after the return.
        assertEquals(ForgotPassActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());

        // A screen of this app whose class lives in another package counts as in-app too.
        home.get().startActivity(new Intent(home.get(), TedPermissionActivity.class));
        leaveAndComeBack(home);

        // Again the only started activity is the one the test opened, so TedPermissionActivity
        // also kept the lock from being armed.
        assertEquals(TedPermissionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }
}
