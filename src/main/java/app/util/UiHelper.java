/*
 * UI helpers that hide the keyboard, filter rapid repeat clicks, open the store page, and send the
 * user to the system screens for usage access, overlay permission and app details. The settings
 * launchers swallow every exception, so a missing screen leaves the user where they were, with no
 * notice.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.apps.locker.fingerprint.lock.views.UsageAccessTipActivity;

public abstract class UiHelper {

    /**
     * Time of the last click accepted by isDoubleClick, on the elapsedRealtime clock.
     */
    private static long lastClickTime;

    /**
     * Has no body; requestUsageAccess posts a call to it below Android 10.
     */
    public static void onResumeDelayed(Activity activity) {
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Clearing focusability drops the view's focus, and turning touch-mode focus back on lets
        // a later tap focus it again.
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
    }

    public static boolean isDoubleClick() {
        long currentTimeMillis = SystemClock.elapsedRealtime();

        long interval = currentTimeMillis - lastClickTime;
        // A click less than 500 ms after the last accepted one counts as a double click and does
        // not move lastClickTime. After a click at 1000 ms, one at 1300 returns true, and one at
        // 1600 returns false and becomes the new reference.
        if (interval > 0 && interval < 500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    public static void openMarket(Context context, String packageName) {
        try {
            // In the lite flavor the pro package is replaced by the vault app's package
            if (packageName.equals("com.apps.locker.fingerprint.lock.pro") && FlavorConfig.isLiteFlavor()) {
                packageName = "com.app.locker.applock.private.photo.video.vault";
            }
            // The market scheme opens the installed store app; if none can handle it,
            // startActivity throws and the catch ignores the failure.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
        }
    }

    public static void requestUsageAccess(final Activity activity) {
        // From Android 10 up, UsageAccessTipActivity opens the usage-access settings; below that,
        // the request is only posted to onResumeDelayed after 150 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UsageAccessTipActivity.startUsageAccessSettings(activity);
        } else {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public final void run() {
                    onResumeDelayed(activity);
                }
            }, 150);

        }
    }

    /**
     * Opens the screen that grants drawing over other apps, where the lock screen is shown.
     */
    public static void requestOverlayPermission(Activity activity) {
        // Below Android 6 there is no overlay permission screen to open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
        }
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openPermissionSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
        }
    }

    /**
     * Adds a null check before requestUsageAccess, which doesn't check its activity.
     */
    public static void requestUsageAccessSafely(Activity activity) {
        if (activity == null) {
            return;
        }
        requestUsageAccess(activity);
    }
}
