/*
 * Tests ForgotPassActivity with a pattern lock saved, opened from the home start lock or from a
 * locked app's lock screen. answer types a reply and taps reset. The first test goes through an
 * empty, a wrong and the saved answer. Only the saved answer finishes the screen, starts
 * HomeActivity and clears the setup flag, so the next start goes back to the language screen. With
 * no recovery question stored, the answer field is disabled and its hint says so.
 */
package com.apps.locker.fingerprint.lock.views.activties;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.theme.ThemeManager;
import settings.AppSettings;

/**
 * Forgot password, from the forgot links of the lock screens: the saved recovery answer resets the
 * lock; a wrong or empty one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassTest {

    private Application app;
    private AppSettings settings;

    @Before
    public void patternLock() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        settings = savePatternLock(app);
        grantOverlayAndBattery(app);
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    /**
     * Builds ForgotPassActivity from the intent the lock screen started, so it gets whatever
     * extras the forgot link set.
     */
    private ForgotPassActivity openFromTheAppLock() throws Exception {
        HomeActivity home = (HomeActivity) start().get();
        assertEquals(R.id.startLockFragment, destination(home));
        click(screen(home).getView().findViewById(R.id.forgot_password));
        Intent forgot = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ForgotPassActivity.class, forgot).setup().get();
    }

    private static void answer(ForgotPassActivity forgot, String text) {
        ((EditText) forgot.findViewById(R.id.forgot_answer)).setText(text);
        click(forgot.findViewById(R.id.reset_password));
    }

    @Test
    public void onlyTheSavedAnswerResetsTheLockAndLeadsToANewOne() throws Exception {
        // The question and answer are stored before the screen opens, because the screen shows the
        // stored question.
        ThemeManager.getInstance().setRecovery(app, "What was your first pet's name?", "Rex");
        ForgotPassActivity forgot = openFromTheAppLock();
        assertEquals("What was your first pet's name?", ((TextView) forgot.findViewById(R.id.forgot_question)).getText().toString());

        // An empty answer and a wrong one give different toasts; neither clears setup nor finishes
        // the screen.
        answer(forgot, "");
        assertEquals("Please enter the answer to your security question", ShadowToast.getTextOfLatestToast());
        answer(forgot, "Tom");
        assertEquals("The answer is not correct", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isSetupDone());
        assertFalse(forgot.isFinishing());

        // Only "Rex" finishes the screen, starts HomeActivity and clears the setup flag.
        answer(forgot, "Rex");
        assertTrue(forgot.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.isSetupDone());

        // With setup cleared, the next start is a first run again and begins at language.
        HomeActivity next = (HomeActivity) start().get();
        assertEquals(R.id.languageFragment, destination(next));
    }

    @Test
    public void withNoQuestionSavedThereIsNothingToAnswer() throws Exception {
        // This time from the forgot link of a locked app's lock screen.
        Intent locked = new Intent(app, UnlockAppOnResume2Activity.class).putExtra("isFromService", "true");
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, locked).setup().get();
        click(lock.findViewById(R.id.forgot_password));
        Intent intent = shadowOf(lock).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the lock started, as in openFromTheAppLock.
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class, intent).setup().get();
        EditText input = forgot.findViewById(R.id.forgot_answer);
        // With no question stored, the field is disabled and its hint says so.
        assertFalse(input.isEnabled());
        assertEquals("No security question was set", input.getHint().toString());
    }
}
