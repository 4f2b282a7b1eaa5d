/*
 * Runs a two-step pattern setup. The first entry with at least four points is stored, and the view
 * is moved to the second step. A second entry is then compared with it by exact string equality,
 * and the view is told whether it was confirmed or mismatched. Patterns arrive as JSON strings
 * that decode to a list of PatternPoint. The step counter and the stored first pattern are shared
 * between calls. resetSetup returns to step 1 and leaves the old first pattern in place until the
 * next step-1 entry overwrites it.
 */
package com.apps.locker.fingerprint.lock.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import app.ui.BasePresenter;

import utils.DeviceUtils;

import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.theme.BaseTheme;
import app.theme.PatternLockTheme;

public class PatternSetupPresenter extends BasePresenter {

    private int step = 1;
    private String firstPattern;

    public void applyThemeIfFingerprintAvailable() {
        if (!DeviceUtils.isFingerprintAvailable(((PatternSetupView) getView()).getContext())) {
            return;
        }

        BaseTheme theme = ThemeHelper.getInstance(
                ((PatternSetupView) getView()).getContext()
        ).getThemeByCurrentIndex(((PatternSetupView) getView()).getContext());

        // Only a theme whose type is 0 is cast to PatternLockTheme and applied; any other theme
        // type leaves the view unchanged.
        if (theme.getType() == 0) {
            ((PatternSetupView) getView()).applyPatternTheme((PatternLockTheme) theme);
        }
    }

    // Step 1 records the pattern, step 2 asks for it again to confirm.
    public void onPatternEntered(String pattern) {
        if (!hasMinimumDots(pattern)) {
            ((PatternSetupView) getView()).onPatternTooShort();
            return;
        }

        if (step == 1) {
            firstPattern = pattern;
            ((PatternSetupView) getView()).onFirstPatternEntered();
            // Nothing moves the step past 2, so later entries keep being compared with the first
            // one until resetSetup is called.
            step = 2;
        } else if (step == 2) {
            if (matchesFirstPattern(pattern)) {
                ((PatternSetupView) getView()).onPatternConfirmed(pattern);
            } else {
                ((PatternSetupView) getView()).onPatternMismatch();
            }
        }
    }

    private boolean hasMinimumDots(String pattern) {
        Type type = new TypeToken<List<PatternPoint>>() {}.getType();
        List<PatternPoint> points = new Gson().fromJson(pattern, type);
        // A JSON array of three points gives size 3 and is rejected as too short; four or more
        // points pass.
        return points.size() >= 4;
    }

    private boolean matchesFirstPattern(String pattern) {
        // Compares the two JSON strings themselves, not the decoded point lists.
        return firstPattern.equals(pattern);
    }

    public void refreshStage() {
        ((PatternSetupView) getView()).showStage(step);
    }

    public void resetSetup() {
        step = 1;
        ((PatternSetupView) getView()).onResetPattern();
    }
}
