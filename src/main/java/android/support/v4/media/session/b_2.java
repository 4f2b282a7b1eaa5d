package android.support.v4.media.session;

/** The shrinker's shared outline that LockFunctionAdapter calls with the select instance; it does nothing with it. */
public final class b_2 {
    public static void a(Object unused) {
    }
}
