package X1;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The app as a device administrator (LockAdminReceiver): while it is one, Android does not let it
 * be uninstalled. Only the user can make it one, on the screen requestAdmin opens.
 */
public final class DeviceAdminManager {
    private static final DeviceAdminManager instance = new DeviceAdminManager();

    private DeviceAdminManager() {
    }

    public static DeviceAdminManager getInstance() {
        return instance;
    }

    private static ComponentName admin(Context context) {
        return new ComponentName(context, LockAdminReceiver.class);
    }

    public boolean isAdminActive(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm != null && dpm.isAdminActive(admin(context));
    }

    public void requestAdmin(Context context) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin(context));
        context.startActivity(intent);
    }

    public void removeAdmin(Context context) {
        if (isAdminActive(context)) {
            ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(admin(context));
        }
    }
}
