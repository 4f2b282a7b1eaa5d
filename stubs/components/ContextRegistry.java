package components;

import android.content.Context;

/** Stand-in for a start-up component of an SDK that is not served: it keeps the application context it is given. */
public final class ContextRegistry {
    private static final ContextRegistry INSTANCE = new ContextRegistry();
    private Context context;

    public static ContextRegistry getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
