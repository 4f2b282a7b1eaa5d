/*
 * Shows a lock screen that asks for a password or fingerprint and loads a native ad under the
 * unlock view. onAttach stores the context, onCreateView inflates the binding, and onViewCreated
 * reads settings, wires this fragment into the unlock view as its listener, registers a back
 * handler and starts the ad load. Fingerprint authentication starts in onResume and stops in
 * onPause. Both the password path and the fingerprint path set the shared appUnlocked flag and the
 * stored unlocked preference, and they open mainFragment when HomeActivity is in the foreground.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import fingerprint.AppStatusChecker
import utils.CollectionUtils
import fingerprint.ReadyState

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.ForgotPassActivity
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import listener.PasswordCheckListener

import sync.ThemeSync

import app.dialogs.DialogHelper
import app.locker.Preferences
import app.theme.ThemeManager
import app.ui.binding.UnlockViewBinding
import app.util.FadeAnimations
import app.util.FlavorConfig
import app.util.NetworkChecker
import app.util.SelfieHelper
import app.util.ToastUtils

import core.AppComponent
import settings.AppSettings

class StartLockFragment : Fragment(), PasswordCheckListener, UnlockAppView.OnForgotPassListener {

    /**
     * Set in onAttach. Because it is lateinit, reading it before attach throws.
     */
    private lateinit var context: Context
    /**
     * Filled in onCreateView. The other methods reach it through safe calls.
     */
    private var binding: UnlockViewBinding? = null

    /**
     * Both this and appSettings come from the same getSettings() call in onViewCreated. This one
     * supplies lockedAppId for the icon.
     */
    private var lockedAppInfo: AppSettings? = null
    var appSettings: AppSettings? = null

    private val tag: String = javaClass.simpleName

    /**
     * True from onResume until onPause. onAuthenSuccess reads it.
     */
    private var isResumed: Boolean = false
    /**
     * Loaded lazily by getIconAnimation, so repeated wrong attempts reuse one Animation.
     */
    private var iconAnimation: Animation? = null

    /**
     * Bound to the main looper, so the reset runnable runs on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    // Clears the unlocked flag shortly after a successful unlock
    private val resetUnlockRunnable: Runnable = Runnable {
        // Posted 250 ms after a password match, so appUnlocked stays true only briefly on that
        // path.
        appUnlocked = false
    }

    private fun setupLockState() {
        // Runs on every onResume before the fingerprint check.
        ThemeSync.sync(context)
    }

    /**
     * Returns null when the package manager is missing or the package is not installed. The caller
     * then shows no icon.
     */
    private fun getAppIcon(packageName: String): Drawable? {
        try {
            context.packageManager?.let { packageManager ->
                return packageManager.getApplicationIcon(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return null
    }

    private fun updateLockViews() {
        // When offline, the ad view, placeholder and container are all hidden. When online, the
        // placeholder and container are shown and the ad view is left as it is. The load below
        // runs in both cases.
        if (!NetworkChecker.INSTANCE.isConnected()) {
            binding?.unlockAppView?.findNativeAdView()?.visibility = View.GONE
            binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.GONE
            binding?.unlockAppView?.binding?.container?.visibility = View.GONE
        } else {
            binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.VISIBLE
            binding?.unlockAppView?.binding?.container?.visibility = View.VISIBLE
        }

        activity?.let {
            val root: ConstraintLayout? = binding?.root
            val nativeAdView: NativeAdView? = binding?.unlockAppView?.findNativeAdView()

            val adUnitID = getString(R.string.big_native_unlock_id)

            DialogHelper.loadNativeBannerAd(
                it,
                root,
                nativeAdView,
                adUnitID
            ) { loaded, ad ->
                onCenterAdLoaded(loaded, ad)
            }
        }
    }

    /**
     * Hides the placeholder whatever the value of loaded.
     */
    private fun onCenterAdLoaded(loaded: Boolean, ad: NativeAd?) {
        Log.d(tag, "loadCenterMediumAdCalled: loaded")
        this.binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.GONE
    }

    /**
     * True only when the status is READY_FOR_USE and ThemeManager reports the lock as enabled.
     */
    fun isFingerprintReady(): Boolean {
        if (AppStatusChecker.getStatus(context) == ReadyState.READY_FOR_USE) {
            return ThemeManager.getInstance().isLockEnabled(context)
        }
        return false
    }

    fun getIconAnimation(): Animation? {
        if (iconAnimation == null) {
            iconAnimation = AnimationUtils.loadAnimation(context,
                R.anim.shake_anim
            )
        }
        return iconAnimation
    }

    override fun onErrorMessage(message: String) {
        // An empty message falls back to the password_incorrect string. The device vibrates for
        // 100 ms.
        ToastUtils.showToast(if (TextUtils.isEmpty(message)) getString(R.string.password_incorrect) else message)
        CollectionUtils.vibrate(context, 100L)

        // Any exception from the shake animation is swallowed so the input is still cleared.
        try {
            binding?.let {
                it.unlockAppView?.iconAppLocked?.startAnimation(getIconAnimation())
            }
        } catch (ignored: Exception) {
        }

        binding?.unlockAppView?.clearInput()
    }

    /**
     * Only plays the fade. The forgot-password screen is opened by onForgotPassword.
     */
    fun OnClickForgotPassword(view: View) {
        view.startAnimation(FadeAnimations.FADE_ANIMATION)
    }

    override fun onPasswordVerified(password: String) {
        // The stored flag is written before the in-memory flag.
        AppSettings.getInstance(context).putBoolean("KEY_APP_IS_UNLOCKED", true)
        appUnlocked = true

        // Removing before posting restarts the window. For example, matches at t=0 and t=100 ms
        // clear the flag at 350 ms instead of 250 ms.
        handler.removeCallbacks(resetUnlockRunnable)
        handler.postDelayed(resetUnlockRunnable, 250)

        // Navigation happens only while HomeActivity is in the foreground.
        if (HomeActivity.isForeground) {
            activity?.let {
                DialogHelper.safeNavigate(it, R.id.mainFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = UnlockViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        binding?.unlockAppView?.stopAuth()
    }

    override fun onResume() {
        super.onResume()
        setupLockState()
        isResumed = true

        if (isFingerprintReady()) {
            // Relies on the binding from onCreateView, since onResume comes after it.
            binding?.unlockAppView!!.startAuthIfEnableFinger()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        println("StartLockFragment")

        lockedAppInfo = AppComponent.getInstance().getSettings()

        // FLAG_SECURE, which blocks screenshots and hides the content in recents, is applied only
        // in the test and pro flavors.
        if (isSecurityEnabled())
            setSecureWindow()

        appSettings = AppComponent.getInstance().getSettings()

        binding?.unlockAppView?.let { unlockView ->
            val packageName = lockedAppInfo?.lockedAppId
            // With no lockedAppId, the icon is set to null.
            unlockView.setIconAppLocked(packageName?.let { getAppIcon(it) })

            unlockView.setOnPasswordCheckListener(this)
            unlockView.setOnForgotPassListener(this)
            // The selfie listener is built on the unlock view's own context.
            unlockView.setOnSelfieCaptureRequest(SelfieHelper.CameraUnlockListener(unlockView.context))

            unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE)
        }

        activity?.let {
            // Tied to viewLifecycleOwner, so the callback goes away with the view. Passing true
            // makes it consume every back press while the view exists.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Marks the locker closed before popping back.
                    Preferences.getInstance(context).putBoolean(
                        "isLockerOpen",
                        false
                    )
                    NavHostFragment.findNavController(this@StartLockFragment).popBackStack()
                }
            })
        }

        // Runs last, after the listeners are attached.
        updateLockViews()
    }

    private fun onUnlockReady() {
    }

    private fun setSecureWindow() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun isSecurityEnabled(): Boolean {
        return FlavorConfig.isTestFlavor() || FlavorConfig.isProFlavor()
    }

    /**
     * Called by the unlock view through OnForgotPassListener.
     */
    override fun onForgotPassword() {
        startActivity(Intent(context, ForgotPassActivity::class.java))
    }

    /**
     * In the foreground case this navigates and returns before writing KEY_APP_IS_UNLOCKED.
     * Otherwise it writes the key. Unlike onPasswordVerified, it posts no reset, so appUnlocked
     * keeps its true value.
     */
    override fun onAuthenSuccess() {
        Log.d(tag, "onAuthenSuccess: " + HomeActivity.isForeground)
        appUnlocked = true

        if (HomeActivity.isForeground) {
            activity?.let { DialogHelper.safeNavigate(it, R.id.mainFragment) }
            return
        }
        if (isResumed) {
            onUnlockReady()
        }
        AppSettings.getInstance(context).putBoolean("KEY_APP_IS_UNLOCKED", true)
    }

    companion object {

        /**
         * Lives in the companion object, so every instance shares it. Both unlock paths set it.
         */
        private var appUnlocked: Boolean = false
    }

}
