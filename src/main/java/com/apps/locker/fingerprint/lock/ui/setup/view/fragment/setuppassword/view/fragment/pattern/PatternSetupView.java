/*
 * Callbacks the pattern setup presenter uses to drive its screen: applying the theme, reporting a
 * first, confirmed, too-short or mismatched pattern, resetting, and showing the current step.
 */
package com.apps.locker.fingerprint.lock.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import app.ui.LockableActivity;

import app.theme.PatternLockTheme;

public interface PatternSetupView extends LockableActivity {
    void applyPatternTheme(PatternLockTheme theme);

    void onFirstPatternEntered();

    void onPatternConfirmed(String finalPattern);

    void onPatternTooShort();

    void onPatternMismatch();

    void onResetPattern();

    void showStage(int step);
}
