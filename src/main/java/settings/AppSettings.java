package settings;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import support.AppHelper;

/**
 * The app's settings store: lock, setup, theme and service flags, all kept in the default
 * SharedPreferences, the same file that app.locker.Preferences and the preference screens use.
 * Keys shared with a preference screen carry that screen's key ("key_pattern_visible", ...), so a
 * switch and the flag behind it always read the same value. The lock's own flag is apart from its
 * switch: the settings screen asks before it turns the lock off. Holds no state of its own, so any
 * number of instances see the same values.
 */
public class AppSettings {

    private static final String KEY_LOCK_ENABLED = "KEY_LOCK_ENABLED";
    private static final String KEY_FINGERPRINT_ENABLED = "key_enable_fingerprint_lock";
    private static final String KEY_PATTERN_VISIBLE = "key_pattern_visible";
    private static final String KEY_LOCK_NEW_APPS = "key_lock_new_app";
    private static final String KEY_DOT_HIGHLIGHT = "KEY_DOT_HIGHLIGHT";
    private static final String KEY_HIDE_LOCKED_APPS = "KEY_HIDE_LOCKED_APPS";
    private static final String KEY_SETUP_DONE = "SetupLockFinished";
    private static final String KEY_FIRST_LOCK_DONE = "KEY_FIRST_LOCK_DONE";
    private static final String KEY_OPENING_ADS = "IS_OPENING_ADS";
    private static final String KEY_LOCKED_PACKAGES = "KEY_LOCKED_PACKAGES";
    private static final String KEY_PRIORITY_PACKAGES = "KEY_PRIORITY_PACKAGES";
    private static final String KEY_APP_NEED_LOCK = "KEY_APP_ID_NEED_LOCK";
    private static final String KEY_RECOVERY_QUESTION = "KEY_RECOVERY_QUESTION";
    private static final String KEY_RECOVERY_ANSWER = "KEY_RECOVERY_ANSWER";
    private static final String KEY_RESTART_SERVICE = "KEY_RESTART_SERVICE";
    // Lock secrets and types
    private static final String KEY_LOCK_SECRET = "KEY_LOCK_SECRET";
    private static final String KEY_LOCK_TYPE = "KEY_LOCK_TYPE";
    private static final String KEY_SECOND_SECRET = "KEY_SECOND_SECRET";
    private static final String KEY_SECOND_LOCK_TYPE = "KEY_SECOND_LOCK_TYPE";
    private static final String KEY_PASSCODE_HINT = "KEY_PASSCODE_HINT";
    private static final String KEY_PASSWORD_HINT = "KEY_PASSWORD_HINT";
    // Themes
    private static final String KEY_BUILTIN_THEME = "KEY_BUILTIN_THEME";
    private static final String KEY_THEME_PACKAGE = "KEY_THEME_PACKAGE";
    private static final String KEY_PASSCODE_THEME_ID = "KEY_PASSCODE_THEME_ID";
    private static final String KEY_PATTERN_THEME_ID = "KEY_PATTERN_THEME_ID";
    private static final String KEY_PASSCODE_THEME_SIZE = "KEY_PASSCODE_THEME_SIZE";
    private static final String KEY_PATTERN_THEME_SIZE = "KEY_PATTERN_THEME_SIZE";
    private static final String KEY_DIY_PHOTOS = "KEY_DIY_PHOTOS";
    private static final String KEY_DIY_THEME_INDEX = "KEY_DIY_THEME_INDEX";
    private static final String KEY_PATTERN_SALT = "KEY_PATTERN_SALT";
    private static final String KEY_PATTERN_PATH = "KEY_PATTERN_PATH";
    private static final String KEY_LEGACY_THEME_PACKAGE = "KEY_LEGACY_THEME_PACKAGE";
    private static final String KEY_LEGACY_THEME_INDEX = "KEY_LEGACY_THEME_INDEX";
    private static final String KEY_LEGACY_THEME_TYPE = "KEY_LEGACY_THEME_TYPE";

    /** Apps listed first in the apps list, most important first. */
    private static final List<String> DEFAULT_PRIORITY_PACKAGES = Arrays.asList(
            "com.android.settings",
            "com.android.vending",
            "com.whatsapp",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.instagram.android",
            "com.google.android.gm");

    private static AppSettings instance;

    private final Context context;
    private final SharedPreferences prefs;

    public AppSettings(AppHelper helper) {
        this.context = helper.getContext();
        this.prefs = getPreferences(context);
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(new AppHelper(context));
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private String getString(String key) {
        return prefs.getString(key, "");
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // ----- Lock and setup flags -----

    public boolean isLockEnabled() {
        return prefs.getBoolean(KEY_LOCK_ENABLED, true);
    }

    public void setLockEnabled(boolean enabled) {
        putBoolean(KEY_LOCK_ENABLED, enabled);
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean(KEY_FINGERPRINT_ENABLED, false);
    }

    public void setFingerprintEnabled(boolean enabled) {
        putBoolean(KEY_FINGERPRINT_ENABLED, enabled);
    }

    public boolean isPatternVisible() {
        return prefs.getBoolean(KEY_PATTERN_VISIBLE, true);
    }

    public void setPatternVisible(boolean visible) {
        putBoolean(KEY_PATTERN_VISIBLE, visible);
    }

    public boolean isDotHighlightEnabled() {
        return prefs.getBoolean(KEY_DOT_HIGHLIGHT, true);
    }

    public void setLockNewApps(boolean enabled) {
        putBoolean(KEY_LOCK_NEW_APPS, enabled);
    }

    public boolean isHideLockedApps() {
        return prefs.getBoolean(KEY_HIDE_LOCKED_APPS, false);
    }

    public boolean isSetupDone() {
        return prefs.getBoolean(KEY_SETUP_DONE, false);
    }

    public void setSetupCompleted(boolean completed) {
        putBoolean(KEY_SETUP_DONE, completed);
    }

    public boolean isFirstLockDone() {
        return prefs.getBoolean(KEY_FIRST_LOCK_DONE, false);
    }

    public void setFirstLockDone(boolean done) {
        putBoolean(KEY_FIRST_LOCK_DONE, done);
    }

    // The app's own lock is in place; a reset (locked false) sends the next start to the setup.
    public void setAppLocked(boolean locked) {
        setSetupCompleted(locked);
    }

    public void setOpeningAds(boolean opening) {
        putBoolean(KEY_OPENING_ADS, opening);
    }

    public boolean isRestartServiceEnabled(boolean defaultValue) {
        return prefs.getBoolean(KEY_RESTART_SERVICE, defaultValue);
    }

    public void setRestartServiceEnabled(boolean enabled) {
        putBoolean(KEY_RESTART_SERVICE, enabled);
    }

    /**
     * True once a lock secret has been saved.
     */
    public boolean hasLockSecret() {
        return !TextUtils.isEmpty(getLockSecret());
    }

    /**
     * Settings can only be locked behind a lock that exists.
     */
    public boolean canLockSettings() {
        return hasLockSecret();
    }

    /**
     * Usage access (needed to see the app in front) granted to this app.
     */
    public boolean hasUsageStatsPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    // ----- Locked apps -----

    /**
     * A copy: changes go through addLockedPackage.
     */
    public Set<String> getLockedPackages() {
        return new HashSet<>(prefs.getStringSet(KEY_LOCKED_PACKAGES, new HashSet<String>()));
    }

    public void addLockedPackage(String packageName) {
        Set<String> packages = getLockedPackages();
        packages.add(packageName);
        prefs.edit().putStringSet(KEY_LOCKED_PACKAGES, packages).apply();
    }

    public void removeLockedPackage(String packageName) {
        Set<String> packages = getLockedPackages();
        packages.remove(packageName);
        prefs.edit().putStringSet(KEY_LOCKED_PACKAGES, packages).apply();
    }

    public List<String> getPriorityPackages() {
        String stored = getString(KEY_PRIORITY_PACKAGES);
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<>(DEFAULT_PRIORITY_PACKAGES);
        }
        return new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    /**
     * Package of the app whose lock screen is showing or about to show.
     */
    public String getLockedAppId() {
        return getString(KEY_APP_NEED_LOCK);
    }

    public void setLockedAppId(String packageName) {
        putString(KEY_APP_NEED_LOCK, packageName);
    }

    /** Security question shown on the forgot-password screen; empty when none was chosen. */
    public String getRecoveryQuestion() {
        return getString(KEY_RECOVERY_QUESTION);
    }

    public String getRecoveryAnswer() {
        return getString(KEY_RECOVERY_ANSWER);
    }

    // ----- Lock secrets (main lock and second pass) -----

    /** Main lock secret. */
    public String getLockSecret() {
        return getString(KEY_LOCK_SECRET);
    }

    /** Saves the main lock: its secret and its type. */
    public void saveLock(String secret, int lockType) {
        prefs.edit().putString(KEY_LOCK_SECRET, secret).putInt(KEY_LOCK_TYPE, lockType).apply();
    }

    /** Main lock type: 0 pattern, 1 passcode, 2 DIY. */
    public int getLockType() {
        return getInt(KEY_LOCK_TYPE, 0);
    }

    public boolean isPasscodeEnabled() {
        return getLockType() == 1;
    }

    /** Second-pass secret. */
    public String getSecondSecret() {
        return getString(KEY_SECOND_SECRET);
    }

    public void saveSecondSecret(String value) {
        putString(KEY_SECOND_SECRET, value);
    }

    /** Second-pass lock type. */
    public int getSecondLockType() {
        return getInt(KEY_SECOND_LOCK_TYPE, 0);
    }

    public String getPasscodeHint() {
        return getString(KEY_PASSCODE_HINT);
    }

    public String getPasswordHint() {
        return getString(KEY_PASSWORD_HINT);
    }

    /** The recovery question and its answer, as the forgot-password screen reads them. */
    public void setRecovery(String question, String answer) {
        // The forgot-password screen lowercases what is typed, so the answer is kept lowercase.
        prefs.edit().putString(KEY_RECOVERY_QUESTION, question).putString(KEY_RECOVERY_ANSWER, answer.toLowerCase(Locale.ROOT)).apply();
    }

    // ----- Themes -----

    /** True while a built-in theme is in use (no external theme package). */
    public boolean isBuiltInTheme() {
        return prefs.getBoolean(KEY_BUILTIN_THEME, true);
    }

    public void setBuiltInTheme(boolean builtInTheme) {
        putBoolean(KEY_BUILTIN_THEME, builtInTheme);
    }

    /** External theme package. */
    public String getThemePackage() {
        return getString(KEY_THEME_PACKAGE);
    }

    public void setThemePackage(String themePackage) {
        putString(KEY_THEME_PACKAGE, themePackage);
    }

    public int getPasscodeThemeId() {
        return getInt(KEY_PASSCODE_THEME_ID, 0);
    }

    public void setPasscodeThemeId(int themeId) {
        putInt(KEY_PASSCODE_THEME_ID, themeId);
    }

    public int getPatternThemeId() {
        return getInt(KEY_PATTERN_THEME_ID, 0);
    }

    public void setPatternThemeId(int themeId) {
        putInt(KEY_PATTERN_THEME_ID, themeId);
    }

    public int getPasscodeThemeSize() {
        return getInt(KEY_PASSCODE_THEME_SIZE, 0);
    }

    public int getPatternThemeSize() {
        return getInt(KEY_PATTERN_THEME_SIZE, 0);
    }

    /** DIY photo list, as JSON. */
    public String getDiyPhotos() {
        return getString(KEY_DIY_PHOTOS);
    }

    /** DIY theme index 0-4. */
    public int getDiyThemeIndex() {
        return getInt(KEY_DIY_THEME_INDEX, 0);
    }

    public String getPatternSalt() {
        return getString(KEY_PATTERN_SALT);
    }

    public void setPatternPath(String value) {
        putString(KEY_PATTERN_PATH, value);
    }

    /** Theme package left by an older version, waiting to be migrated. */
    public String getLegacyThemePackage() {
        return getString(KEY_LEGACY_THEME_PACKAGE);
    }

    public void setLegacyThemePackage(String value) {
        putString(KEY_LEGACY_THEME_PACKAGE, value);
    }

    /** Theme index left by an older version. */
    public int getLegacyThemeIndex() {
        return getInt(KEY_LEGACY_THEME_INDEX, 0);
    }

    /** Theme type left by an older version; -1 when there is none. */
    public int getLegacyThemeType() {
        return getInt(KEY_LEGACY_THEME_TYPE, -1);
    }

    public void setLegacyThemeType(int type) {
        putInt(KEY_LEGACY_THEME_TYPE, type);
    }
}
