package X1;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device-admin component (policies in res/xml/device_admin.xml); DeviceAdminManager turns
 * it on and off.
 */
public class LockAdminReceiver extends DeviceAdminReceiver {
}
