/*
 * Base activity that asks for the lock screen when the user comes back after leaving for another
 * app, and that closes itself on app-wide finish broadcasts. onStop sets lockNeeded unless
 * launchingOwnActivity shows the stop came from this activity finishing or opening a screen of
 * this app. onResume then consumes lockNeeded and sets the view model's showLockScreen value.
 * startActivity, startActivityForResult and finish set launchingOwnActivity, and onResume clears
 * it only when no lock is requested, so the flags depend on the stop/resume order. Receivers
 * registered in onCreate are removed in onDestroy.
 */
package app.ui

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import core.AppComponent
import settings.AppSettings
import fingerprint.AppStatusChecker
import fingerprint.ReadyState
import app.theme.ThemeManager
import app.util.AppUtils
import app.util.FlavorConfig
import app.util.TimeOutUtils
import app.locker.viewmodel.GalleryViewModel
import com.apps.locker.fingerprint.lock.views.activties.ForgotPassActivity
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import rom.permission.FloatPermissionManager

abstract class BaseLockActivity : AppCompatActivity(), LockableActivity {
    
    private var created = false
    private var lockNeeded = false
    private val simpleName: String? = javaClass.simpleName
    
    /**
     * Created on first access without synchronization, so it is meant to be read only from the
     * main thread, where lifecycle callbacks run.
     */
    private val mainViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, GalleryViewModel::class, null)
    }
    
    var progressDialog: ProgressDialog? = null
    private var lockCheckPending = false
    /**
     * True while the coming stop is caused by this activity finishing or opening a screen of this
     * app, so onStop leaves lockNeeded unset.
     */
    private var launchingOwnActivity = false
    
    /**
     * Registered in onCreate for the two finish actions, and hands every delivery to
     * handleBroadcast.
     */
    private var killReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleBroadcast(intent)
        }
    }
    
    fun clearAdFlag() {
        AppComponent.getInstance().getSettings().setOpeningAds(false)
    }
    
    /**
     * An armed lock is skipped while TimeOutUtils reports an active timeout.
     */
    private fun shouldLockNow(): Boolean {
        return lockNeeded && !TimeOutUtils.isTimeoutActive()
    }
    
    /**
     * Runs before super.onResume. It clears the opening-ads setting only when a check is pending
     * and shouldLockOnResume reports a missing permission or a disabled lock, then always drops
     * the pending flag.
     */
    private fun checkLockOnResume() {
        if (lockCheckPending && shouldLockOnResume()) {
            clearAdFlag()
        }
        lockCheckPending = false
    }
    
    private fun hasLockPermissions(): Boolean {
        return AppComponent.getInstance().getPermissionChecker().hasPermission(this)
    }
    
    private fun isSecureFlavor(): Boolean {
        return FlavorConfig.isTestFlavor() || FlavorConfig.isProFlavor()
    }
    
    private fun isForgotPassScreen(): Boolean {
        return this is ForgotPassActivity
    }
    
    private fun markNeedsLock() {
        lockNeeded = true
    }
    
    fun clearNeedsLock() {
        lockNeeded = false
    }
    
    // Blocks screenshots and screen recording.
    private fun applySecureFlag() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
    
    private fun setOpeningAds(state: Boolean) {
        AppComponent.getInstance().getSettings().putBoolean("IS_OPENING_ADS", state)
    }
    
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
    
    /**
     * Needs both the status checker reporting READY_FOR_USE and the lock enabled in ThemeManager.
     */
    fun isReadyForUse(): Boolean {
        return AppStatusChecker.getStatus(this) == ReadyState.READY_FOR_USE && ThemeManager.getInstance().isLockEnabled(this)
    }
    
    /**
     * finishAffinity also closes the activities below this one in the task that share its
     * affinity, and any exception is ignored.
     */
    protected fun finishTask() {
        try {
            finishAffinity()
        } catch (exception: Exception) {
        }
    }
    
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            // Only on a new touch down: if the focused view is an EditText and the touch falls
            // outside its on-screen bounds, focus is cleared and the keyboard hidden before normal
            // dispatch.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val focusView = currentFocus
                if (focusView is EditText) {
                    val viewRect = Rect()
                    focusView.getGlobalVisibleRect(viewRect)
                    // rawX and rawY are screen coordinates, matching the global visible rect.
                    if (!viewRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        focusView.clearFocus()
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning false reports the event as not handled.
            return false
        }
    }
    
    open fun getPrefs(): AppSettings {
        return AppSettings.getInstance(applicationContext)
    }
    
    private var recreateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A true extra rebuilds this activity in place, and any other KILL_ALL_ACTIVITY
            // broadcast closes the affinity stack through finishTask.
            if (intent.getBooleanExtra("com.app.locker.RE_CREATE_ACTIVITY", false)) {
                recreate()
            } else {
                finishTask()
            }
        }
    }
    
    override fun finish() {
        super.finish()
        // Marks the coming onStop as in-app, so closing a screen does not arm the lock.
        launchingOwnActivity = true
    }
    
    public open fun startActivityOf(activity: Class<*>) {
        startActivity(Intent(this, activity))
    }
    
    val mainViewModel: GalleryViewModel
        get() = mainViewModelLazy.value
    
    override fun getContext(): Context {
        return this
    }
    
    val appLockManager: ThemeManager
        get() = ThemeManager.getInstance()
    
    /**
     * With extras present, the action is ignored and only the EXTRA_KEY_FINISH_ACTIVITY key leads
     * to finish. Without extras, INTENT_ACTION_CLEAR_APPLOCK_DATA finishes through finishApp and
     * INTENT_ACTION_REQUEST_FINISH_APP finishes directly, while other actions do nothing. So a
     * REQUEST_FINISH_APP intent carrying an unrelated extra does not finish the activity.
     */
    fun handleBroadcast(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            if (!extras.containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
                return
            }
        } else {
            if ("INTENT_ACTION_CLEAR_APPLOCK_DATA" == intent.action) {
                finishApp()
                return
            }
            if ("INTENT_ACTION_REQUEST_FINISH_APP" != intent.action) {
                return
            }
        }
        finish()
    }
    
    /**
     * The test flavor never counts. Otherwise the result is true when any of the lock permission,
     * the overlay permission or the lock setting is missing.
     */
    fun shouldLockOnResume(): Boolean {
        if (FlavorConfig.isTestFlavor()) {
            return false
        }
        return !hasLockPermissions() || !FloatPermissionManager.getInstance().hasOverlayPermission(this) || 
            !AppComponent.getInstance().getSettings().isLockEnabled()
    }
    
    /**
     * onDestroy removes recreateReceiver through the same LocalBroadcastManager object.
     */
    protected fun registerRecreateReceiver() {
        // Listens for KILL_ALL_ACTIVITY sent through LocalBroadcastManager, so only this process
        // can trigger the recreate or finish.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            recreateReceiver, 
            IntentFilter("com.app.locker.KILL_ALL_ACTIVITY")
        )
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The test and pro flavors get FLAG_SECURE here in onCreate.
        if (isSecureFlavor()) {
            applySecureFlag()
        }
        created = true
        val filter = IntentFilter()
        filter.addAction("INTENT_ACTION_CLEAR_APPLOCK_DATA")
        filter.addAction("INTENT_ACTION_REQUEST_FINISH_APP")
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(killReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(killReceiver, filter)
        }
        registerRecreateReceiver()
    }
    
    public override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        // Goes through the overridden unregisterReceiver, which drops failures, so the local
        // receiver below is still removed.
        unregisterReceiver(killReceiver)
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(recreateReceiver)
    }
    
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
    
    public override fun onResume() {
        checkLockOnResume()
        super.onResume()
        // The lock screen is requested once per return. clearNeedsLock runs even when nothing is
        // shown, for example on the forgot-password screen or just after the unlock screen let the
        // user in.
        if (shouldLockNow() && AppUtils.isLockEnabled()) {
            // Skipped on the forgot-password screen and while the unlock screen reports the app
            // unlocked. Only the view model value is set here.
            if (!isForgotPassScreen() && !UnlockAppOnResume2Activity.Companion.isUnlocked()) {
                mainViewModel.lockState().showLockScreen().value = true
            }
            clearNeedsLock()
            return
        }
        // Reached only when no lock was due, so a resume that requested the lock keeps any in-app
        // launch marker.
        launchingOwnActivity = false
    }
    
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    
    /**
     * Records the last time the app was used and, unless another screen of the app
     * is being opened, requires the lock when the user returns.
     */
    public override fun onStop() {
        super.onStop()
        // The forgot-password screen neither records the time nor arms the lock.
        if (!isForgotPassScreen()) {
            Paper.book().write("KEY_LAST_TIME_USED_APP", System.currentTimeMillis())
        }
        if (!launchingOwnActivity && AppUtils.isLockEnabled()) {
            if (!isForgotPassScreen()) {
                markNeedsLock()
            }
        }
        // The opening-ads flag is cleared on every stop, whatever the lock state.
        setOpeningAds(false)
    }
    
    fun finishApp() {
        finish()
    }
    
    fun setOwnActivityLaunching(launching: Boolean) {
        launchingOwnActivity = launching
    }
    
    override fun startActivity(intent: Intent) {
        // Every intent started this way is kept out of recents, including those from
        // startActivityOf and startActivityClearTaskForHome.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        super.startActivity(intent)
        val component = intent.component
        // Implicit intents have no component, so they leave launchingOwnActivity unchanged and the
        // lock can still be armed.
        if (component != null) {
            // Targets in this app's own package count as in-app, whatever package their class
            // lives in. Other apps' activities still arm the lock.
            if (component.packageName == packageName) {
                launchingOwnActivity = true
            }
        }
    }
    
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Applies the same in-app marking as startActivity, without adding the recents flag.
        super.startActivityForResult(intent, requestCode)
        val component = intent.component
        if (component != null) {
            if (component.packageName == packageName) {
                launchingOwnActivity = true
            }
        }
    }
    
    /**
     * Exceptions are printed and dropped, for example when a receiver was never registered.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        try {
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    open fun startActivityClearTaskForHome(activityClass: Class<*>) {
        Log.d("TAG", "startActivityClearTaskForHome: ")
        val intent = Intent(this, activityClass)
        // NEW_TASK with CLEAR_TASK removes the current task's activities and makes the target the
        // root. Because it goes through startActivity, the launch is also marked as in-app.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
