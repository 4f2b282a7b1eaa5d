/*
 * Wraps the default SharedPreferences with a lazily created shared instance. Its getters fall back
 * to false or an empty string, and its putters reject a null key or value before writing with
 * apply.
 */
package app.locker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class Preferences {
    private static Preferences instance;
    private SharedPreferences prefs;
    private String defaultValue = "";

    public Preferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Preferences getInstance(Context context) {
        // Only the first context passed creates the instance, and contexts passed in later calls
        // are ignored.
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public void checkKey(String key) {
        Objects.requireNonNull(key);
    }

    public void checkValue(String value) {
        Objects.requireNonNull(value);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false, so an unset flag looks the same as one stored as false.
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Reads a string from the same default preferences without the shared instance; def is
     * returned when the key is missing.
     */
    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        checkKey(key);
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        checkKey(key);
        // A null value throws NullPointerException before anything is written.
        checkValue(value);
        prefs.edit().putString(key, value).apply();
    }
}
