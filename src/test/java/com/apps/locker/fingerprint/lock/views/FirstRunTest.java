/*
 * Drives a first start through HomeActivity with the AppDriver helpers: the language screen, the
 * setup prompt, lock setup by pattern or PIN, the permission sheet, then home. A second start must
 * open the start lock, which accepts only the lock just set. The helpers depend on order:
 * startFirstRunToLockSetup leaves the app on the setup destination, where patterns are drawn or
 * setPin runs, and finishPermissionSteps expects home with the sheet showing. Stores are reset
 * before and after each test and Koin is stopped, so every test begins as a fresh install.
 */
package com.apps.locker.fingerprint.lock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.StartApp;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.service.AppCheckServices;
import com.apps.locker.fingerprint.lock.views.activties.ForgotPassActivity;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.locker.Preferences;
import core.AppComponent;
import settings.AppSettings;

/**
 * A new user from the launcher entry: language, lock setup, permission sheet, home; and the next
 * start, which asks for the lock that was set.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Four dot indices in PatternView's numbering; four is the smallest count the refusal test
     * shows the setup accepting.
     */
    private static final int[] PATTERN = {0, 1, 2, 5};

    @Before
    public void freshStores() throws Exception {
        TestStores.reset();
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    /** On the lock setup, switches to the PIN page, enters 1234 and confirms with the given digits. */
    private static void setPin(HomeActivity home, int... confirmation) {
        // The setup opens on the pattern page, and this button switches it to the PIN keypad.
        click(home.findViewById(R.id.setup_switch_button));
        View keypad = home.findViewById(R.id.passcode_setup_view);
        typeDigits(keypad, 1, 2, 3, 4);
        click(keypad.findViewById(R.id.passcode_btn_confirm));
        // The confirmation is typed after the first confirm. A different one, such as 5, 6, 7, 8
        // in the refusal test, leaves no secret saved.
        typeDigits(keypad, confirmation);
        // Advances the clock 500 ms so any delayed step after the last digit runs before the
        // caller checks the result.
        idleFor(500);
    }

    /** A first start up to the lock setup: language (as offered) and the setup prompt. */
    private static ActivityController<? extends Activity> startFirstRunToLockSetup() throws Exception {
        ActivityController<? extends Activity> controller = start();
        HomeActivity home = (HomeActivity) controller.get();
        // A fresh install lands on the language screen first, and "Continue" keeps the language as
        // offered.
        assertEquals(R.id.languageFragment, destination(home));
        clickText(home, "Continue");
        assertEquals(R.id.setupPromptFragment, destination(home));
        click(home.findViewById(R.id.setup_prompt_button));
        // The lock setup screen is the destination with this id.
        assertEquals(R.id.photoDetailsFragment, destination(home));
        return controller;
    }

    /** On home, the permission sheet's steps with the grants given in system settings. */
    private static void finishPermissionSteps(ActivityController<? extends Activity> controller) {
        HomeActivity home = (HomeActivity) controller.get();
        // The sheet is a child fragment of the current screen, found by its tag.
        Fragment sheet = screen(home).getChildFragmentManager().findFragmentByTag("PermissionSetupDialog");
        View steps = sheet.getView();
        // The action button shows the steps. The overlay step must send the user to the system's
        // overlay permission screen.
        click(steps.findViewById(R.id.action_button));
        click(steps.findViewById(R.id.permission_step_overlay));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());

        Application app = RuntimeEnvironment.getApplication();
        // The grants are made as if the user granted them in system settings. pause() then
        // resume() brings the app back so the sheet can check them again.
        grantOverlayAndBattery(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().resume();
        idleFor(100);
    }

    /**
     * Setup counts as finished only when all of these hold together: home's main destination, the
     * setup flag, the sheet gone and AppCheckServices started.
     */
    private static void assertSetupFinishedAndLockServiceStarted(HomeActivity home) {
        assertEquals(R.id.mainFragment, destination(home));
        assertTrue(AppComponent.getInstance().getSettings().isSetupDone());
        assertNull(screen(home).getChildFragmentManager().findFragmentByTag("PermissionSetupDialog"));
        // getNextStartedService takes the oldest start recorded and removes it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppCheckServices.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void newUserSetsAPatternAndTheNextStartAsksForIt() throws Exception {
        ActivityController<? extends Activity> firstRun = startFirstRunToLockSetup();
        HomeActivity home = (HomeActivity) firstRun.get();
        PatternView pattern = home.findViewById(R.id.patternView);
        draw(pattern, PATTERN);
        assertEquals("Draw the pattern again to confirm", message(home));
        draw(pattern, PATTERN);

        finishPermissionSteps(firstRun);
        assertSetupFinishedAndLockServiceStarted(home);
        // Lock type 0 after a pattern; the PIN test below expects 1.
        assertEquals(0, AppSettings.getInstance(home).getLockType());

        HomeActivity next = (HomeActivity) start().get();
        assertEquals(R.id.startLockFragment, destination(next));
        PatternView lock = screen(next).getView().findViewById(R.id.patternView1);
        // The last dot differs from PATTERN, so the app stays on the lock with an "Incorrect
        // password" toast.
        draw(lock, 0, 1, 2, 4);
        assertEquals(R.id.startLockFragment, destination(next));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // The forgot link starts ForgotPassActivity while this lock stays in place, so the right
        // pattern drawn afterwards still unlocks.
        click(screen(next).getView().findViewById(R.id.forgot_password));
        assertEquals(ForgotPassActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        draw(lock, PATTERN);
        assertEquals(R.id.mainFragment, destination(next));
    }

    @Test
    public void newUserSetsAPinAndTheNextStartAsksForIt() throws Exception {
        ActivityController<? extends Activity> firstRun = startFirstRunToLockSetup();
        HomeActivity home = (HomeActivity) firstRun.get();
        setPin(home, 1, 2, 3, 4);

        finishPermissionSteps(firstRun);
        assertSetupFinishedAndLockServiceStarted(home);
        assertEquals(1, AppSettings.getInstance(home).getLockType());

        HomeActivity next = (HomeActivity) start().get();
        assertEquals(R.id.startLockFragment, destination(next));
        View lock = screen(next).getView();
        // 1235 differs in its last digit and leaves the lock showing; 1234 then reaches home.
        typeDigits(lock, 1, 2, 3, 5);
        assertEquals(R.id.startLockFragment, destination(next));
        typeDigits(lock, 1, 2, 3, 4);
        assertEquals(R.id.mainFragment, destination(next));
    }

    @Test
    public void aThreeDotPatternOrAMismatchedConfirmationIsRefused() throws Exception {
        HomeActivity home = (HomeActivity) startFirstRunToLockSetup().get();
        PatternView pattern = home.findViewById(R.id.patternView);
        // Three dots are refused with a prompt. The four-dot PATTERN followed by a different
        // confirmation is refused as well.
        draw(pattern, 0, 1, 2);
        assertEquals("Connect at least 4 dots", message(home));
        draw(pattern, PATTERN);
        draw(pattern, 0, 1, 2, 4);
        assertEquals("The patterns do not match, draw it again", message(home));

        // Last, a PIN whose confirmation does not match. After all three refusals the app is still
        // on setup, with no secret saved and setup not done.
        setPin(home, 5, 6, 7, 8);

        assertEquals(R.id.photoDetailsFragment, destination(home));
        assertFalse(AppSettings.getInstance(home).hasLockSecret());
        assertFalse(AppSettings.getInstance(home).isSetupDone());
    }

    @Test
    public void aSplashLeftDuringItsCountdownMovesOnWhenTheUserReturns() throws Exception {
        // The splash is left while it counts down. idleFor(10000) advances the clock ten seconds
        // while the activity is stopped, and the return must still move on to the language screen.
        ActivityController<? extends Activity> controller = StartApp.launchController();
        clickText(controller.get(), "Get Started");
        controller.pause().stop();
        idleFor(10000);
        controller.restart().start().resume();
        idleFor(100);
        assertEquals(R.id.languageFragment, destination((HomeActivity) controller.get()));
    }

    @Test
    public void aChosenLanguageIsStoredAndTheNextStartAppliesIt() throws Exception {
        HomeActivity home = (HomeActivity) start().get();
        assertEquals(R.id.languageFragment, destination(home));
        // Picking the Afrikaans row stores the code "af" under selectedLanguage.
        clickRow(home, "Afrikaans (Afrikaans)");
        clickText(home, "Continue");
        assertEquals(R.id.setupPromptFragment, destination(home));
        assertEquals("af", Preferences.getInstance(home).getString("selectedLanguage"));

        // The system qualifiers are set to English before the next launch, so the "af" locale can
        // only come from the stored choice.
        RuntimeEnvironment.setQualifiers("en");
        HomeActivity next = (HomeActivity) StartApp.launch();
        assertEquals("af", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
