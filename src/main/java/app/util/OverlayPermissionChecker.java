/*
 * Tells whether the app may draw over other apps by deferring to FloatPermissionManager.
 * FlavorConfig.isTestFlavor returns false, so the short-circuit to true is not taken.
 */
package app.util;

import android.app.Activity;

import rom.permission.FloatPermissionManager;

public final class OverlayPermissionChecker {

    public static final OverlayPermissionChecker INSTANCE = new OverlayPermissionChecker();

    private OverlayPermissionChecker() {
    }

    public final boolean isOverlayPermissionGranted(Activity context) {
        if (FlavorConfig.isTestFlavor()) {
            return true;
        }
        return FloatPermissionManager.getInstance().hasOverlayPermission(context);
    }

}
