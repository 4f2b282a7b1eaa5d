package support;

import android.content.Context;

/**
 * Holds the application context for the settings store and the component locator.
 */
public class AppHelper {

    private final Context context;

    public AppHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
