package rom.strategy;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import rom.permission.FloatPermissionManager;

/**
 * Overlay check for stock Android: the platform answer from Marshmallow on, the app op below.
 */
public class DefaultStrategy implements FloatPermissionManager.Strategy {

    // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    @Override
    public boolean checkOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return FloatPermissionManager.isOpAllowed(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
