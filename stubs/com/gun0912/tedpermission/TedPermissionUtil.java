// Stand-in for TedPermission's TedPermissionUtil: remembers which permissions were asked for once, so
// it can tell whether Android will still show its request dialog.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class TedPermissionUtil {
    private static final String PREFS_NAME_PERMISSION = "PREFS_NAME_PERMISSION";
    private static final String PREFS_IS_FIRST_REQUEST = "IS_FIRST_REQUEST";

    private TedPermissionUtil() {
    }

    /**
     * False once a permission was asked for, is still denied and Android shows no rationale (the user
     * chose "don't ask again"): a new request would then return denied without a dialog.
     */
    public static boolean canRequestPermission(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (isFirstRequest(activity, permission)) {
                continue;
            }
            boolean denied = ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
            if (denied && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    static void setFirstRequest(Context context, String[] permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) {
            editor.putBoolean(PREFS_IS_FIRST_REQUEST + "_" + permission, false);
        }
        editor.apply();
    }

    private static boolean isFirstRequest(Context context, String permission) {
        return prefs(context).getBoolean(PREFS_IS_FIRST_REQUEST + "_" + permission, true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME_PERMISSION, Context.MODE_PRIVATE);
    }
}
