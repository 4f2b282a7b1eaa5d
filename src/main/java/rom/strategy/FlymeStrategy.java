package rom.strategy;

import android.content.Context;

import rom.permission.FloatPermissionManager;

/**
 * Overlay check for Flyme, which grants the window through the app op on every version.
 */
public class FlymeStrategy implements FloatPermissionManager.Strategy {

    // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    @Override
    public boolean checkOverlay(Context context) {
        return FloatPermissionManager.isOpAllowed(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
