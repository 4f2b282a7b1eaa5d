/*
 * Shows a fingerprint prompt and reports the outcome on the local broadcast bus. onCreate starts a
 * FingerprintAuthenticator and registers a receiver for close requests, and startAuth and stopAuth
 * create and release the two together. Success and failure are rebroadcast as a code and a
 * message. Success, cancel or a close request finishes the screen, and onDestroy then stops the
 * sensor.
 */
package com.apps.locker.fingerprint.lock.views.activties

import fingerprint.AuthMessages
import app.theme.ThemeManager
import fingerprint.AppStatusChecker
import fingerprint.ReadyState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.locker.fingerprint.lock.BaseApplication
import com.apps.locker.fingerprint.lock.R
import core.AppComponent
import fingerprint.FingerprintAuthCallback
import fingerprint.FingerprintAuthenticator

class AuthFingerPrintActivity : AppCompatActivity(), FingerprintAuthCallback {

    // Used by tracing messages
    private val tag: String = AuthFingerPrintActivity::class.java.simpleName

    /**
     * Non-null only between a startAuth that found fingerprint available and the next stopAuth;
     * stopAuth treats it as the sign that the receiver is still registered.
     */
    private var authenticator: FingerprintAuthenticator? = null


    /**
     * Stops the authentication and closes the screen on a close request.
     */
    private val authReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any broadcast on the action registered in startAuth arrives here, but only the
            // close-request message acts and any other message returns early.
            val message = intent.getStringExtra("errorMessage")
            // Compared by reference
            if (AuthMessages.closeRequestMessage() !== message) {
                return
            }
            // Stopping before finish releases the sensor and receiver at once, so the later
            // stopAuth in onDestroy finds no authenticator and does nothing.
            stopAuth()
            finish()
        }
    }

    /**
     * Both READY_FOR_USE and the ThemeManager lock setting must hold; if either fails, startAuth
     * skips the sensor and onResume closes the screen.
     */
    private fun isFingerprintAvailable(): Boolean {
        return AppStatusChecker.getStatus(this) == ReadyState.READY_FOR_USE
                && ThemeManager.getInstance().isLockEnabled(this)
    }

    /**
     * Sends action com.result.authen with errorCode and errorMessage extras: 442 with "success"
     * from onAuthSuccess, or the authenticator's own values from onAuthFailed. A failed send is
     * swallowed silently.
     */
    fun sendResultBroadcast(errorCode: Int, errorMessage: String?) {
        Log.d(tag, "sendMessageStatusAuthen: ")
        try {
            val i = Intent("com.result.authen")
            i.putExtra("errorCode", errorCode)
            i.putExtra("errorMessage", errorMessage)
            LocalBroadcastManager.getInstance(this@AuthFingerPrintActivity)
                .sendBroadcast(i)
        } catch (e: Exception) {
        }
    }


    /**
     * Starts the authentication.
     */
    fun startAuth() {
        Log.d(tag, "startAuth: ")
        // When fingerprint is unavailable nothing is registered and authenticator stays null, so
        // stopAuth has nothing to undo.
        if (isFingerprintAvailable()) {
            val filter = IntentFilter("com.app.locker.applock.action")

            LocalBroadcastManager.getInstance(this).registerReceiver(authReceiver, filter)


            // Create and start the authenticator
            authenticator = FingerprintAuthenticator.create(this, this)
            authenticator!!.start()
        }
    }

    /**
     * Stops the authentication if appropriate.
     */
    fun stopAuth() {
        try {
            Log.d(tag, "stopAuth: ")
            // The null check makes repeated calls harmless: the first call stops, clears and
            // unregisters, and later calls do nothing.
            authenticator?.let {
                it.stop()
                authenticator = null
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(authReceiver)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_fingerprint)

        Log.d(tag, "onCreate: ")

        // Cancel only finishes the screen; onDestroy stops the sensor.
        findViewById<View>(R.id.btnCancel)?.setOnClickListener { v: View? ->
            finish()
        }

        startAuth()
    }

    override fun onPause() {
        super.onPause()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        Log.d(tag, "onDestroy: ")
        // Cancel, back and success finish without the close broadcast: stop the sensor here.
        stopAuth()
        super.onDestroy()
    }

    override fun onAuthStarted() {
    }

    override fun onAuthStopped() {
    }

    override fun onAuthSuccess(cryptoObject: FingerprintManager.CryptoObject?) {
        Log.d(tag, "onAuthSuccess: ")
        sendResultBroadcast(442, "success")

        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so disabling fingerprint in settings or losing availability
        // while the screen was hidden closes it.
        if (!AppComponent.getInstance().getSettings().isFingerprintEnabled() || !isFingerprintAvailable()) {
            Log.d(tag, "onResume: onFinish")
            finish()
        }
    }

    override fun onAuthFailed(errorCode: Int, errorMessage: String?) {
        Log.d(tag, "onAuthFailed: $errorMessage")
        // A failure is only reported and the screen stays open.
        sendResultBroadcast(errorCode, errorMessage)
    }

    companion object AuthLauncher {
        /**
         * FLAG_ACTIVITY_NEW_TASK is required because an application context, not an activity,
         * starts the screen; a null application starts nothing.
         */
        fun start(application: BaseApplication?) {
            application?.startActivity(
                Intent(
                    application,
                    AuthFingerPrintActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
