/*
 * Turns on the restart service through the AppServiceController singleton. It logs whether the
 * service was already enabled, then returns what setRestartServiceEnabled reports.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.locker.AppServiceController;
import kotlin.jvm.internal.Intrinsics;

public final class RestartServiceHelper {

    public static final RestartServiceHelper INSTANCE = new RestartServiceHelper();

    private RestartServiceHelper() {
    }

    /**
     * The logged state is read before the change, and the return value comes only from the setter.
     * A null context throws through the Kotlin null check.
     */
    public static final boolean enableRestartService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppServiceController.Companion companion = AppServiceController.Companion;
        Log.d("TAG", "startEnableRestartService: " + companion.getInstance().isRestartServiceEnabled(context));
        return companion.getInstance().setRestartServiceEnabled(context);
    }
}
