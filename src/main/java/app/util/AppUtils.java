/*
 * Helpers for package-level UI: show or hide the launcher entry by toggling the
 * StartupActivityAlias component, pick a short description string for an app to lock from its
 * package name, and report whether runtime permissions apply and whether locking is on.
 * getAppDescription relies on the app type set in AppLockHelper.createAppEntity for its system-app
 * case.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.content.pm.PackageManager;
import android.util.Log;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.database.model.AppEntity;

import core.AppComponent;
import core.AppPackages;

public abstract class AppUtils {


    /**
     * Enabling or disabling the alias adds or removes the launcher icon, and DONT_KILL_APP keeps
     * this process running through the change. Any failure is only logged, so callers can't tell
     * whether the state changed.
     */
    public static void setAppIconVisibility(Context context, boolean visible) {
        try {
            PackageManager packageManager = context.getPackageManager();

            Log.i("AppUtils", "setAppIconVisibility: com.apps.locker.fingerprint.lock.StartupActivityAlias");

            packageManager.setComponentEnabledSetting(
                    new ComponentName(context, "com.apps.locker.fingerprint.lock.StartupActivityAlias"),
                    visible ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Exception ex) {
            Log.i("AppUtils", "setAppIconVisibility: " + ex.getMessage());
            ex.printStackTrace();
        }
    }
    /**
     * Checks run in order and the first match wins, so a system app whose package is listed by
     * name gets that package's text, not the system text. For example "com.android.settings"
     * yields the sensitive-app string even though it is a system app. An unlisted package with app
     * type 2 gets the system string, and any other package gets the generic one.
     */
    public static String getAppDescription(Context context, AppEntity appEntity) {
        String description;
        final String packageName = appEntity.getPackageName();

        if (packageName.equals("com.facebook.katana") ||
                packageName.equals("com.facebook.lite") ||
                packageName.equals("com.twitter.android") ||
                packageName.equals("com.zing.zalo") ||
                packageName.equals("com.whatsapp") ||
                packageName.equals("com.skype.raider") ||
                packageName.equals("com.viber.voip") ||
                packageName.equals("jp.naver.line.android") ||
                packageName.equals("com.snapchat.android")) {
            description = context.getString(R.string.applock_descriptions_social_app);
        } else if (packageName.equals(AppPackages.CALL_RECORD_APP_PACKAGE)) {
            description = context.getString(R.string.applock_descriptions_call_record_app);
        } else if (packageName.equals("com.facebook.orca") ||
                packageName.equals(AppPackages.MESSAGING_APP_PACKAGE) ||
                packageName.equals("com.facebook.mlite")) {
            description = context.getString(R.string.applock_descriptions_messages_app);
        } else if (packageName.equals("com.google.android.gm")) {
            description = context.getString(R.string.applock_descriptions_enail_app);
        } else if (packageName.equals("com.android.vending")) {
            description = context.getString(R.string.applock_descriptions_security_app);
        } else if (packageName.equals(AppPackages.PHOTO_APP_PACKAGE) ||
                packageName.equals("com.instagram.android")) {
            description = context.getString(R.string.applock_descriptions_photos_app);
        } else if (packageName.equals("com.android.settings")) {
            description = context.getString(R.string.applock_descriptions_sensitive_app);
        } else if (appEntity.getAppType() == 2) {
            description = context.getString(R.string.applock_descriptions_system_app);
        } else {
            description = context.getString(R.string.applock_descriptions_other_app);
        }

        return description;
    }

    // Before Android 6 permissions are granted at install, so nothing has to be asked first.
    public static boolean isPermissionNotRequired() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isLockEnabled() {
        return AppComponent.getInstance().getSettings().isLockEnabled();
    }

}
