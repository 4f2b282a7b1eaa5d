/*
 * Shows short toasts through one shared Toast reference, cancelling the previous toast before each
 * new one so that toasts replace each other rather than queue. The overloads without a context use
 * the application context from BaseApplication.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.apps.locker.fingerprint.lock.BaseApplication;

public abstract class ToastUtils {

    /**
     * The latest toast shown by any overload, kept only so the next call can cancel it.
     */
    private static Toast toast;


    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showToast(CharSequence charSequence) {
        cancelToast();
        toast = Toast.makeText(BaseApplication.Companion.getContext(), charSequence, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(int resId) {
        cancelToast();
        toast = Toast.makeText(BaseApplication.Companion.getContext(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        showToastWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * duration goes straight to Toast.makeText, so callers pass LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToastWithDuration(Context context, int resId, int duration) {
        cancelToast();
        toast = Toast.makeText(context, resId, duration);
        toast.show();
    }

}
