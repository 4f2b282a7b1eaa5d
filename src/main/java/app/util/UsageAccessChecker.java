package app.util;

import android.app.Activity;

import rom.permission.FloatPermissionManager;

public final class UsageAccessChecker {

    public static final UsageAccessChecker INSTANCE = new UsageAccessChecker();

    private UsageAccessChecker() {
    }

    /**
     * Reports the overlay permission state, except in the test flavor, where it is always true.
     */
    public final boolean isUsageAccessGranted(Activity context) {
        if (FlavorConfig.isTestFlavor()) {
            return true;
        }
        return FloatPermissionManager.getInstance().hasOverlayPermission(context);
    }

}
