package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Device facts the lock views lay themselves out by: screen size class and fingerprint support.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A fingerprint sensor is present and at least one finger is enrolled.
     */
    public static boolean isFingerprintAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The "unlock with your fingerprint" line is shown where the fingerprint can unlock.
     */
    public static boolean shouldShowFingerGuide(Context context) {
        return isFingerprintAvailable(context);
    }
}
