/*
 * Initializes a fixed sequence of context-dependent components once with the application context.
 * Completion is tracked in a boolean flag that AppStartup reads.
 */
package app.startup;

import components.ContextMonitor;
import components.ContextObserver;
import components.ContextRegistry;
import components.ContextTracker;
import components.ContextWatcher;

import util.ContextCache;
import util.ContextHolder;
import util.ContextUtils;

import android.content.Context;

import com.google.common.base.Preconditions;

public class StartupInitializer {
    private boolean initialized;

    /**
     * Throws NullPointerException with the given message when the context is null, before any
     * state changes.
     */
    private void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    // Runs only once; every component receives the application context.
    void initialize(Context appContext) {
        checkContext(appContext);
        // The flag is set before the component calls. If one of them throws, later calls still see
        // the initializer as initialized and skip the remaining components.
        if (!isInitialized()) {
            setInitialized(true);
            ContextRegistry
                    .getInstance()
                    .init(appContext);
            ContextMonitor
                    .getInstance()
                    .init(appContext);
            ContextUtils
                    .init(appContext);
            ContextCache
                    .init(appContext);
            ContextHolder
                    .init(appContext);
            ContextTracker
                    .getInstance()
                    .init(appContext);
            ContextObserver
                    .getInstance()
                    .init(appContext);
            ContextWatcher
                    .getInstance()
                    .init(appContext);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }
}
