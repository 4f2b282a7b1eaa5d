/*
 * A second-pass variant of UnlockAppView. It overrides the theme, lock-type and secret lookups so
 * they read the alternate theme from ThemeHelper, the second lock type and the second secret. Its
 * background drawable comes from a fallback passcode or pattern theme, chosen by themeType.
 */
package com.apps.locker.fingerprint.lock.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;
import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView;

import app.theme.ThemeManager;

import app.theme.BaseTheme;

public class UnlockAppView2ndPass<T extends BaseTheme> extends UnlockAppView {
    public UnlockAppView2ndPass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public T getCurrentTheme() {
        // The cast is unchecked, so if the alternate theme is not a T, the ClassCastException
        // appears where the caller uses the result.
        return (T) ThemeHelper.getInstance(getContext()).getCurrentAltTheme(getContext());
    }

    @Override
    public Drawable getBkgApkThemeApplied() {
        Log.w("UnlockAppView2ndPass", "getBkgApkThemeApplied: ");
        String packageName;
        BaseTheme theme;
        // themeType 1 selects the passcode theme; every other value, including 0, falls back to
        // the pattern theme.
        if (themeType == 1) {
            theme = getThemeModules().getFallbackPasscodeTheme(getContext());
        } else {
            theme = getThemeModules().getFallbackPatternTheme(getContext());
        }
        // The drawable is looked up by the chosen theme's package name together with its
        // background resource id, so both must come from the same theme.
        packageName = theme.getPackageName();
        return getThemeModules().getThemeDrawable(getContext(), packageName, theme.getBackgroundResId());
    }

    @Override
    public boolean isUseThemeDefaults() {
        // Theme defaults are used exactly when a passcode is enabled.
        return getThemeModules().isPasscodeEnabled(getContext());
    }

    @Override
    public int getCurrentTypeTheme() {
        return getThemeModules().getSecondLockType(getContext());
    }

    @Override
    public String getSavedPassword() {
        Log.w("UnlockAppView2ndPass", "getSavedPassword: ");

        // The second-lock secret is returned, so the entered input is checked against it rather
        // than the primary one.
        return ThemeManager.getInstance().getSecondSecret(this.getContext());
    }
}
