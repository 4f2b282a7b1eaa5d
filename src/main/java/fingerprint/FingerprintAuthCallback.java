package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Events of a FingerprintAuthenticator. Error codes passed to onAuthFailed:
 * FingerprintAuthenticator.FAILED_NOT_RECOGNIZED (456), ERROR_LOCKOUT (843) and
 * ERROR_INTERRUPTED (566).
 */
public interface FingerprintAuthCallback {
    default void onAuthStarted() {
    }

    default void onAuthStopped() {
    }

    default void onNoHardware() {
    }

    default void onNoEnrollment() {
    }

    default void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
    }

    default void onAuthFailed(int errorCode, String message) {
    }
}
