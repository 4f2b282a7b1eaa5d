package core;

import android.content.Context;

import rom.permission.FloatPermissionManager;
import settings.AppSettings;

/**
 * The two grants the lock service needs: usage access (to see the app in front) and the
 * overlay permission (to show the lock screen over it).
 */
public class PermissionChecker {

    public boolean hasUsageAccess(Context context) {
        return context != null && AppSettings.getInstance(context).hasUsageStatsPermission();
    }

    public boolean hasOverlayPermission(Context context) {
        return context != null && FloatPermissionManager.getInstance().hasOverlayPermission(context);
    }

    public boolean hasPermission(Context context) {
        return hasUsageAccess(context) && hasOverlayPermission(context);
    }
}
