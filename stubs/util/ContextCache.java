package util;

import android.content.Context;

/** Stand-in for a start-up helper of an SDK that is not served: it keeps the application context it is given. */
public final class ContextCache {
    private static Context context;

    public static void init(Context context) {
        ContextCache.context = context;
    }
}
