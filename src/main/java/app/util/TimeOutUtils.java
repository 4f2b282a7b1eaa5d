/*
 * Decides whether an app unlock is still in force, using the auto-lock time from preferences
 * together with per-package unlock times and flags kept in Paper. markAppUnlocked records the
 * current time for a package in a persisted map, and needsUnlock reads that map back to tell
 * whether the package's unlock has expired. isTimeoutActive applies the same timeout to a single
 * last-used time.
 */
package app.util;

import android.util.Log;

import com.apps.locker.fingerprint.lock.BaseApplication;

import io.paperdb.Paper;

import java.util.HashMap;

import settings.AppSettings;

public abstract class TimeOutUtils {

    /**
     * Returns the stored map, or a new empty map when none has been written; its values are the
     * Long times put in by markAppUnlocked.
     */
    private static HashMap getLastUnlockTimes() {
        HashMap emptyMap = new HashMap();
        return Paper.book().read("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", emptyMap);
    }

    private static boolean isAllAppUnlocked() {
        boolean value = Paper.book().read("KEY_IS_ALL_APP_UNLOCKED", false);
        Log.i("TimeOutUtils", "isAllAppUnlocked: " + value);
        return value;
    }

    /**
     * Returns true while the package's unlock still holds. With a timeout of -1 the result is true
     * when the all-apps flag is set or the package is in the map. Otherwise, a package unlocked at
     * 10000 with a 5000 timeout gives true at 14999 and false from 15000 on, and with the default
     * of 0 every recorded unlock has already expired. A package never unlocked gives false.
     */
    public static boolean needsUnlock(String packageName) {
        HashMap hashMap = getLastUnlockTimes();
        // A value of -1 means no expiry.
        int timeOutInMillis = getAutoLockTime();
        if (timeOutInMillis == -1 && isAllAppUnlocked()) {
            // All apps unlocked without timeout
        } else if (!hashMap.containsKey(packageName)) {
            // The package was never unlocked
            return false;
        } else if (timeOutInMillis != -1) {
            Long unlockTime = (Long) hashMap.get(packageName);
            if (unlockTime == null) {
                // Treat null unlock time as 0
                unlockTime = 0L;
            }
            if (System.currentTimeMillis() >= unlockTime + timeOutInMillis) {
                // The unlock has timed out
                return false;
            }
        }
        return true;
    }

    public static boolean isTimeoutActive() {
        int timeOutInMillis = getAutoLockTime();
        if (timeOutInMillis == -1) {
            // With no expiry, the answer is the unlocked flag from shared preferences, not a
            // stored time.
            return AppSettings.getPreferences(BaseApplication.Companion.getContext()).getBoolean("KEY_APP_IS_UNLOCKED", false);
        } else {
            long lastUsedApp = Paper.book().read("KEY_LAST_TIME_USED_APP", 0L);
            // True while less than the timeout has passed since the stored last-use time, which
            // defaults to 0.
            return System.currentTimeMillis() < lastUsedApp + timeOutInMillis;
        }
    }

    /**
     * The auto-lock time chosen in settings, in milliseconds.
     */
    private static int getAutoLockTime() {
        // The preference holds the number as a string, which is parsed here. The default "0" means
        // an unlock expires at once, and a non-numeric value throws NumberFormatException.
        return Integer.parseInt(AppSettings.getPreferences(BaseApplication.Companion.getContext()).getString("key_auto_lock_time", "0"));
    }

    /**
     * Overwrites any earlier time for the package; the whole map is read and then written back.
     */
    public static void markAppUnlocked(String packageName) {
        HashMap hashMap = getLastUnlockTimes();
        hashMap.put(packageName, System.currentTimeMillis());
        Paper.book().write("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", hashMap);
    }

}
