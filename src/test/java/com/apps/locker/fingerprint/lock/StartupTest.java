/*
 * Checks that starting from the launcher entry brings up the whole app. It asserts that the
 * application class, the Koin context and the settings component exist, and that HomeActivity
 * opens showing the splash destination. Koin is stopped after each test so the next test's new
 * application can start it again.
 */
package com.apps.locker.fingerprint.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.fragments.SplashFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launcherEntryStartsTheAppAndShowsTheSplash() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(AppComponent.getInstance().getSettings());

        assertTrue(activity instanceof HomeActivity);
        assertFalse(activity.isFinishing());
        HomeActivity home = (HomeActivity) activity;
        assertEquals(R.id.fragmentSplashScreen, home.getNavController().getCurrentDestination().getId());
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The nav host's primary navigation fragment is the one on screen, so this checks that the
        // splash fragment is actually shown, not only that it is the graph's current destination.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SplashFragment);
    }
}
