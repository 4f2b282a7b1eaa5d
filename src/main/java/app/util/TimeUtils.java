/*
 * Converts a count of seconds to milliseconds, so toMillis(2) gives 2000.
 */
package app.util;

public abstract class TimeUtils {

    public static long toMillis(int time) {
        return time * 1000;
    }
}
