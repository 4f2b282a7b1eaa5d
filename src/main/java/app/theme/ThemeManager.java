/*
 * Singleton facade that reads and writes lock and theme settings held by AppSettings, and resolves
 * theme configurations through ThemeResources. Each method takes a Context and fetches the
 * AppSettings instance afresh, so ThemeManager holds no settings state of its own. Theme id reads
 * and writes branch on the built-in-theme flag to choose between the pattern and passcode ids. The
 * config getters combine the stored theme package with those ids to look up PasscodeTheme or
 * PatternLockTheme entries.
 */
package app.theme;

import settings.AppSettings;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

public class ThemeManager {
    private static ThemeManager instance;
    private final String tag = ThemeManager.class.getSimpleName();
    private Gson gson = new Gson();

    public ThemeManager() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance on every
     * later call.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * Most accessors below go through this; getDiyThemeIndex calls AppSettings directly with the
     * same effect.
     */
    private AppSettings getPrefs(Context context) {
        return AppSettings.getInstance(context);
    }

    public void setThemePackage(Context context, String value) {
        getPrefs(context).setThemePackage(value);
    }

    public String getRecoveryQuestion(Context context) {
        return getPrefs(context).getRecoveryQuestion();
    }

    public String getRecoveryAnswer(Context context) {
        return getPrefs(context).getRecoveryAnswer();
    }

    public boolean isLockEnabled(Context context) {
        return getPrefs(context).isLockEnabled();
    }

    public boolean isBuiltInTheme(Context context) {
        return getPrefs(context).isBuiltInTheme();
    }

    public boolean isPasscodeEnabled(Context context) {
        return getPrefs(context).isPasscodeEnabled();
    }

    public void setRecovery(Context context, String question, String answer) {
        getPrefs(context).setRecovery(question, answer);
    }

    // With the pattern enabled the pattern theme is updated as well.
    public void setThemeId(Context context, int themeId) {
        // The passcode id is always written, and the pattern id only when the built-in flag is
        // set. Example: with the flag set, setThemeId(ctx, 3) stores 3 in both, and getThemeId
        // then reads the pattern id 3. With the flag cleared only the passcode id changes, and
        // that is the id getThemeId reads in that case.
        if (isBuiltInTheme(context)) {
            setPatternThemeId(context, themeId);
        }
        setPasscodeThemeId(context, themeId);
    }

    public String getSecondSecret(Context context) {
        return getPrefs(context).getSecondSecret();
    }

    public String getPasscodeHint(Context context) {
        return getPrefs(context).getPasscodeHint();
    }

    public int getPasscodeThemeId(Context context) {
        return getPrefs(context).getPasscodeThemeId();
    }

    public int getLegacyThemeIndex(Context context) {
        return getPrefs(context).getLegacyThemeIndex();
    }

    public String getLegacyThemePackage(Context context) {
        return getPrefs(context).getLegacyThemePackage();
    }

    public String getThemePackage(Context context) {
        return getPrefs(context).getThemePackage();
    }

    public String getPatternSalt(Context context) {
        return getPrefs(context).getPatternSalt();
    }

    public int getThemeId(Context context) {
        // Mirrors setThemeId: the built-in flag selects which stored id is reported, so a write
        // followed by a read returns the written id.
        return isBuiltInTheme(context) ? getPatternThemeId(context) : getPasscodeThemeId(context);
    }

    public int getThemeSize(Context context) {
        // Chooses by the passcode-enabled flag, not the built-in flag that getThemeId uses, so the
        // two can refer to different lock styles.
        return isPasscodeEnabled(context) ? getPasscodeThemeSize(context) : getPatternThemeSize(context);
    }

    public int getLockType(Context context) {
        return getPrefs(context).getLockType();
    }

    public int getSecondLockType(Context context) {
        return getPrefs(context).getSecondLockType();
    }

    public String getPasswordHint(Context context) {
        return getPrefs(context).getPasswordHint();
    }

    public String getDiyPhotos(Context context) {
        return getPrefs(context).getDiyPhotos();
    }

    public Drawable getThemeDrawable(Context context, String packageName, int resId) {
        // Returns null when the package's resources or the drawable cannot be loaded, because
        // ThemeResources catches that error.
        return ThemeResources.getInstance().getDrawable(context, packageName, resId);
    }

    public int getPasscodeThemeSize(Context context) {
        return getPrefs(context).getPasscodeThemeSize();
    }

    public int getDiyThemeIndex(Context context) {
        return AppSettings.getInstance(context).getDiyThemeIndex();
    }

    public String getLockSecret(Context context) {
        return getPrefs(context).getLockSecret();
    }

    public PasscodeTheme getPasscodeThemeConfig(Context context) {
        // The stored passcode theme id is used directly as a zero-based list index, so id 0
        // selects the theme whose resources are numbered 1. An id at or beyond the theme count
        // throws IndexOutOfBoundsException.
        return ThemeResources.getInstance().getPasscodeTheme(context, getThemePackage(context), getPasscodeThemeId(context));
    }

    public PasscodeTheme getFallbackPasscodeTheme(Context context) {
        return ThemeResources.getInstance().getPasscodeTheme(context, getPatternSalt(context), getPatternThemeSize(context));
    }

    public PatternLockTheme getPatternThemeConfig(Context context) {
        // Same lookup as the passcode config, but against the pattern theme list and the pattern
        // theme id.
        return ThemeResources.getInstance().getPatternTheme(context, getThemePackage(context), getPatternThemeId(context));
    }

    public PatternLockTheme getFallbackPatternTheme(Context context) {
        return ThemeResources.getInstance().getPatternTheme(context, getPatternSalt(context), getPatternThemeSize(context));
    }

    public void saveSecondSecret(Context context, String value) {
        getPrefs(context).saveSecondSecret(value);
    }

    public void setBuiltInTheme(Context context, boolean builtInTheme) {
        getPrefs(context).setBuiltInTheme(builtInTheme);
    }

    public void setPatternPath(Context context, String value) {
        getPrefs(context).setPatternPath(value);
    }

    public void setLegacyThemePackage(Context context, String value) {
        getPrefs(context).setLegacyThemePackage(value);
    }

    public void setPasscodeThemeId(Context context, int themeId) {
        getPrefs(context).setPasscodeThemeId(themeId);
    }

    public void setPatternThemeId(Context context, int themeId) {
        getPrefs(context).setPatternThemeId(themeId);
    }

    public void setLegacyThemeType(Context context, int type) {
        getPrefs(context).setLegacyThemeType(type);
    }

    public int getPatternThemeId(Context context) {
        return getPrefs(context).getPatternThemeId();
    }

    public int getPatternThemeSize(Context context) {
        return getPrefs(context).getPatternThemeSize();
    }

    public void setPatternVisible(Context context, boolean visible) {
        getPrefs(context).setPatternVisible(visible);
    }

    public void setFingerprintEnabled(Context context, boolean enabled) {
        getPrefs(context).setFingerprintEnabled(enabled);
    }

    public int getLegacyThemeType(Context context) {
        return getPrefs(context).getLegacyThemeType();
    }
}
