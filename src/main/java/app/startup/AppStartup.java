package app.startup;

import android.content.Context;

public abstract class AppStartup {
    private static StartupInitializer startupManager = new StartupInitializer();

    /**
     * Initializes the startup components with the application context. Repeated calls have no effect.
     */
    public static void initialize(Context context) {
        // A null context throws NullPointerException here, before the initializer's own null
        // check; components always receive the application context.
        startupManager.initialize(context.getApplicationContext());
    }

    /**
     * @return true iff the startup components have been initialized
     */
    public static boolean isInitialized() {
        return startupManager.isInitialized();
    }
}
