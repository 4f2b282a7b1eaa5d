package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal

/**
 * One fingerprint authentication session over FingerprintManager. start() reports
 * onNoHardware/onNoEnrollment when the sensor cannot be used, otherwise onAuthStarted and later
 * onAuthSuccess or onAuthFailed with one of the codes below; stop() cancels the session.
 */
@Suppress("DEPRECATION")
class FingerprintAuthenticator private constructor(
    private val context: Context,
    private val callback: FingerprintAuthCallback
) {
    private var cancellationSignal: CancellationSignal? = null

    private val manager: FingerprintManager?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getSystemService(FingerprintManager::class.java) else null

    fun start() {
        val fingerprintManager = manager
        try {
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected) {
                callback.onNoHardware()
                return
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                callback.onNoEnrollment()
                return
            }
            stop()
            val signal = CancellationSignal()
            cancellationSignal = signal
            fingerprintManager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                    if (signal.isCanceled) return
                    cancellationSignal = null
                    callback.onAuthSuccess(result.cryptoObject)
                }

                override fun onAuthenticationFailed() {
                    if (signal.isCanceled) return
                    callback.onAuthFailed(FAILED_NOT_RECOGNIZED, "Fingerprint not recognized")
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    // Our own stop() also ends here (FINGERPRINT_ERROR_CANCELED): nothing to report.
                    if (signal.isCanceled) return
                    cancellationSignal = null
                    val code = when (errorCode) {
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
                        FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> ERROR_LOCKOUT
                        else -> ERROR_INTERRUPTED
                    }
                    callback.onAuthFailed(code, errString?.toString())
                }
            }, null)
            callback.onAuthStarted()
        } catch (e: SecurityException) {
            // USE_FINGERPRINT not granted: the sensor cannot be used by this app.
            callback.onNoHardware()
        }
    }

    fun stop() {
        val signal = cancellationSignal ?: return
        cancellationSignal = null
        signal.cancel()
        callback.onAuthStopped()
    }

    companion object {
        /** A finger was read but not recognised; the session goes on. */
        const val FAILED_NOT_RECOGNIZED = 456

        /** Too many attempts; the sensor is locked for a while. */
        const val ERROR_LOCKOUT = 843

        /** The session ended for another reason (timeout, sensor busy or unavailable). */
        const val ERROR_INTERRUPTED = 566

        fun create(context: Context, callback: FingerprintAuthCallback): FingerprintAuthenticator {
            return FingerprintAuthenticator(context.applicationContext, callback)
        }
    }
}
