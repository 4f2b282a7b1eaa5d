/*
 * Reports whether fingerprint unlock can be used right now by running its checks in a fixed order
 * and returning the ReadyState of the first check that fails.
 */
package fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether fingerprint unlock can be used on this device right now.
 */
public final class AppStatusChecker {

    /** Failed fingerprint reads allowed before authentication is stopped. */
    public static int maxFailCount = 5;

    private AppStatusChecker() {
    }

    public static ReadyState getStatus(Context context) {
        // FingerprintManager exists only from Marshmallow on, so an older SDK or a null context
        // stops here before any system service is asked.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ReadyState.NOT_SUPPORTED;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            return ReadyState.NO_HARDWARE;
        }
        // The order decides which reason is shown: a sensor with neither the permission nor
        // enrolled fingerprints reports NO_PERMISSION.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return ReadyState.NO_PERMISSION;
        }
        if (!manager.hasEnrolledFingerprints()) {
            return ReadyState.NO_FINGERPRINTS;
        }
        return ReadyState.READY_FOR_USE;
    }
}
