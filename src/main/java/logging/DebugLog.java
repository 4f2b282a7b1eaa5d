package logging;

import android.util.Log;

/**
 * Debug trace lines for the lock screen and the intruder selfie capture, written to logcat.
 */
public abstract class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String where, String message) {
        Log.d(TAG, where + ": " + message);
    }
}
