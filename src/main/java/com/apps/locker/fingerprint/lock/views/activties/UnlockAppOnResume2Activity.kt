/*
 * Shows a lock screen over other apps and lets the user in by password or fingerprint through
 * UnlockAppView, which calls back into this activity with the result. onCreate wires the view,
 * sets the overlay window type and starts a native ad load. onResume starts fingerprint checking
 * and onPause stops it. A success either finishes back to the locked app, when a service launched
 * the screen with isFromService, or opens the main screen. The ad is shared through static state
 * on AppCheckServices, which onDestroy clears, and the companion flag unlocked is held true for
 * 250 ms after each success.
 */
package com.apps.locker.fingerprint.lock.views.activties

import listener.PasswordCheckListener

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.recordings.NativeAdLoaderKt.loadNativeAd
import app.ui.BaseLockActivity
import app.locker.Preferences
import app.ui.binding.UnlockViewBinding
import utils.CollectionUtils
import logging.DebugLog
import settings.AppSettings
import app.util.FadeAnimations
import app.util.FlavorConfig
import app.util.NetworkChecker
import app.util.RestartServiceHelper
import app.util.SelfieHelper
import app.util.TimeOutUtils
import app.util.ToastUtils
import app.util.UiHelper

import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.service.AppCheckServices
import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import core.AppComponent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so subclasses can override mainScreenClass and OnClickForgotPassword; it is both the
 * password listener and the forgot-password listener of its UnlockAppView.
 */
open class UnlockAppOnResume2Activity : BaseLockActivity(), PasswordCheckListener,
    UnlockAppView.OnForgotPassListener {


    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appSettings: AppSettings


    /**
     * Loaded once by shakeAnimation and reused for every wrong entry.
     */
    private var cachedShakeAnimation: Animation? = null
    /**
     * True between onResume and onPause; onAuthenSuccess opens the main screen only while it is
     * true.
     */
    private var isResumed = false
    /**
     * Null until onCreate inflates it; every view access uses ?., so calls made before then do
     * nothing.
     */
    var binding: UnlockViewBinding? = null
        private set
    val shakeAnimation: Animation?
        get() {
            if (cachedShakeAnimation == null) {
                cachedShakeAnimation = AnimationUtils.loadAnimation(
                    this,
                    R.anim.shake_locker
                )
            }
            return cachedShakeAnimation
        }

    /**
     * Returns null when the package manager cannot find the package, and setIconAppLocked then
     * receives null.
     */
    private fun getAppIcon(packagename: String): Drawable? {
        var drawable: Drawable? = null
        try {
            drawable = packageManager.getApplicationIcon(packagename)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return drawable
    }

    /**
     * Called once from onCreate; while online the placeholder stays visible until
     * showNativeAdOnScreen hides it.
     */
    private fun updateUnlockViews() {

        // With no connection the ad views are hidden. The ad load still starts either way.
        if (!NetworkChecker.INSTANCE.isConnected()) {

            binding?.unlockAppView?.findNativeAdView()?.visibility = View.GONE
            binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.GONE
            binding?.unlockAppView?.visibility = View.VISIBLE
        } else {
            binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.VISIBLE
            binding?.unlockAppView?.visibility = View.VISIBLE
        }
        loadLockerNativeAd()
    }

    /**
     * Reuses the ad already held by AppCheckServices, or else requests one whose callback stores
     * it there through onNativeAdReady; the block runs on the main dispatcher in the activity's
     * lifecycle scope.
     */
    private fun loadLockerNativeAd() {
        lifecycleScope.launch(Dispatchers.Main) {
                if (AppCheckServices.getNativeAd() == null) {
                    Log.d("externalNative", "loadLockerNativeAd: Native not loaded onResume2")
                    // The callback value is cast to NativeAd, so any other type throws
                    // ClassCastException here.
                    loadNativeAd(applicationContext, getString(R.string.native_ad_id)) { nativeAd ->
                        onNativeAdReady(nativeAd as NativeAd)
                    }
                } else {
                    Log.d("externalNative", "loadLockerNativeAd: Native loaded onResume2")
                    AppCheckServices.getNativeAd()?.let {
                        showNativeAdOnScreen(AppCheckServices.getNativeAd())
                    }
                }
        }
    }

    /**
     * Stores the ad in the shared holder and clears the loading flag, then shows the ad read back
     * from the holder, not the parameter.
     */
    @SuppressLint("VisibleForTests")
    private fun onNativeAdReady(nativeAd: NativeAd) {
        AppCheckServices.setNativeAd(nativeAd)
        AppCheckServices.setAdLoading(false)
        AppCheckServices.getNativeAd()?.let {
            showNativeAdOnScreen(AppCheckServices.getNativeAd())
        }
    }


    private fun showNativeAdOnScreen(nativeAd: NativeAd?) {
        binding?.unlockAppView?.findAdPlaceholderView()?.visibility = View.GONE
        val adView = binding?.unlockAppView?.findNativeAdView()

        populateNativeAd(nativeAd, adView)

    }

    /**
     * Registers each asset view on the NativeAdView, then fills it or sets it INVISIBLE by whether
     * the ad supplies that asset, so the layout keeps its space. If adView is null, the cast of
     * its headline view throws and the catch ends the method with nothing bound.
     */
    private fun populateNativeAd(
        nativeAd: NativeAd?,
        adView: NativeAdView?
    ) {
        try {
            System.out.println("populateUnifiedBativeBottom")

            if (adView != null && adView.visibility == View.GONE) {
                adView.visibility = View.VISIBLE
            }
            //Media View
            val mediaView = adView?.findViewById<MediaView>(R.id.ad_media)
            adView?.mediaView = mediaView
            // The listener crops each image the MediaView adds as a child.
            mediaView?.setOnHierarchyChangeListener(ChildViewListener())

            //Ad Views
            adView?.headlineView = adView?.findViewById(R.id.ad_headline)
            adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
            adView?.iconView = adView?.findViewById(R.id.ad_app_icon)
            adView?.bodyView = adView?.findViewById(R.id.ad_body)

            // The text is set before the null check, so a null headline leaves the view empty and
            // invisible.
            val headline = nativeAd?.headline
            (adView?.headlineView as TextView).text =
                headline
            if (headline == null) {
                adView.headlineView?.visibility = View.INVISIBLE
            } else {
                adView.headlineView?.visibility = View.VISIBLE
                (adView.headlineView as TextView).text = headline
            }

            val callToAction = nativeAd?.callToAction
            if (callToAction == null) {
                adView?.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text =
                    callToAction
            }
            val icon = nativeAd?.icon
            if (icon == null) {
                adView?.iconView?.visibility = View.INVISIBLE
            } else {
                // Glide gets the application context, so the icon request follows the application
                // lifecycle, not this activity's.
                Glide.with((adView?.iconView as ImageView).context.applicationContext)
                    .load(icon.drawable)
                    .into(adView.iconView as ImageView)
                adView.iconView?.visibility = View.VISIBLE
            }

            val body = nativeAd?.body
            if (body == null) {
                adView?.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = body
            }
            // Called after all asset views are assigned, so those views are registered with this
            // ad.
            if (nativeAd != null) adView?.setNativeAd(nativeAd)

        } catch (e: Exception) {
            // Failures are only logged; a partly filled ad view stays as it is.
            DebugLog.log("myExceptionTesting :${e.message}")

        }

    }

    /**
     * Used as the log tag in onAuthenSuccess.
     */
    @SuppressLint("HardwareIds")
    private val tag = this.javaClass.simpleName

    /**
     * Opens whatever mainScreenClass returns through the base activity's
     * startActivityClearTaskForHome.
     */
    private fun startMainScreen() {
        Log.d("kjkjk", "startMainScreen: main screen")
        startActivityClearTaskForHome(mainScreenClass())

    }

    /**
     * Test and pro flavors get FLAG_SECURE in onCreate.
     */
    private fun isSpecialFlavor(): Boolean {
        return FlavorConfig.isTestFlavor() || FlavorConfig.isProFlavor()
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window.
     */
    private fun setSecureFlags() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Returns HomeActivity for every flavor here; subclasses may return another screen.
     */
    open fun mainScreenClass(): Class<*> {

        if (FlavorConfig.isLiteFlavor()) {

        }

        return HomeActivity::class.java
    }

    /**
     * An empty message falls back to the wrong-password text; then a 100 ms vibration, a shake of
     * the locked-app icon and a cleared input ready the next attempt. A failing animation is
     * ignored.
     */
    override fun onErrorMessage(message: String) {
        ToastUtils.showToast(if (TextUtils.isEmpty(message)) getString(R.string.wrong_password) else message)
        CollectionUtils.vibrate(this, 100L)
        try {
            binding?.unlockAppView?.iconAppLocked?.startAnimation(shakeAnimation)
        } catch (e: Exception) {

        }
        binding?.unlockAppView?.clearInput()
    }

    fun openProMarket() {
        UiHelper.openMarket(this, "com.apps.locker.fingerprint.lock.pro")
    }

    /**
     * Fades the clicked view, then opens ForgotPassActivity, as onForgotPassword does without the
     * animation.
     */
    open fun OnClickForgotPassword(view: View) {
        view.startAnimation(FadeAnimations.FADE_ANIMATION)
        startActivityOf(ForgotPassActivity::class.java)
    }

    /**
     * Shared by both success paths, so one removeCallbacks cancels a reset posted by either.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clears the companion flag that isUnlocked exposes.
     */
    private val resetUnlockRunnable = Runnable {
        unlocked = false
    }

    /**
     * The password argument is not read. With isFromService equal to "true" it records the unlock
     * and finishes so the locked app comes back; otherwise it stores KEY_APP_IS_UNLOCKED, pulses
     * the unlocked flag and leaves for HomeActivity.
     */
    override fun onPasswordVerified(password: String) {
        Log.d("kjkjk", "startMainScreen: onPasswordConfirmed")
        val bundle = intent.extras
        if (bundle?.getString("isFromService") == "true") {
            // Must run before the next line, since it reads the locked app id that
            // setLockedAppId("") then clears.
            TimeOutUtils.markAppUnlocked(getPrefs().lockedAppId)
            getPrefs().setLockedAppId("")
            // Posted on the main looper, so the write still happens one second after finish.
            Handler(Looper.getMainLooper()).postDelayed({
                Preferences.getInstance(applicationContext).putBoolean("isLockerOpen",true)
            }, 1000)
            finish()
            return
        }

        AppSettings.getInstance(this)
            .putBoolean("KEY_APP_IS_UNLOCKED", true)

        unlocked = true
// A new unlock within 250 ms cancels the pending reset
        handler.removeCallbacks(resetUnlockRunnable)

// The flag is reset after 250 ms
        handler.postDelayed(resetUnlockRunnable, 250L)


        // With HomeActivity in the foreground it is brought forward with SINGLE_TOP, so no second
        // copy is stacked if it is already on top.
        if (HomeActivity.isForeground) {
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )

            finish()
            return
        }


        startMainScreen()
        finish()
    }



    /**
     * Unlike the password path, KEY_APP_IS_UNLOCKED is written after navigation and is skipped
     * when HomeActivity is in the foreground, since that branch returns first.
     */
    override fun onAuthenSuccess() {
        Log.d(tag, "onAuthenSuccess: ${HomeActivity.isForeground}")
        // From the service, the finger lets the locked app through as the right secret does.
        if (intent.extras?.getString("isFromService") == "true") return onPasswordVerified("")
        Log.d("kjkjk", "onAuthenSuccess: onAuthenSuccess")
        // As after a password, the flag holds for 250 ms only.
        unlocked = true
        handler.removeCallbacks(resetUnlockRunnable)
        handler.postDelayed(resetUnlockRunnable, 250L)
        // Finishing here uncovers HomeActivity without starting anything.
        if (HomeActivity.isForeground){
            finish()
            return
        }
        // While paused, no screen is opened and the activity is not finished.
        if (this.isResumed) {
            startMainScreen()
        }
        AppSettings.getInstance(this)
            .putBoolean("KEY_APP_IS_UNLOCKED", true)
    }

    fun onProClick(v: View?) {
        openProMarket()
    }



    /**
     * Enables the restart service and records that in prefs.
     */
    fun onRestartClick(v: View?) {
        RestartServiceHelper.enableRestartService(this)
        getPrefs().setRestartServiceEnabled(true)
    }

    /**
     * Back leaves for the home screen. isLockerOpen is cleared one second after the task moves to
     * the back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        moveTaskToBack(true)
        Handler(Looper.getMainLooper()).postDelayed({
            Preferences.getInstance(applicationContext).putBoolean("isLockerOpen",false)
        }, 1000)

        // The task is already behind the launcher, so finish only removes this screen.
        finish()
    }


    /**
     * Order matters: secure flags are set before content is shown, the binding is inflated before
     * setContentView, and listeners are attached before updateUnlockViews starts the ad load.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isSpecialFlavor()) {
            setSecureFlags()
        }
        binding = UnlockViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Overlay types let this window sit above other apps: TYPE_APPLICATION_OVERLAY from
        // Android O, TYPE_SYSTEM_ALERT before it; both need the draw-over-other-apps permission.
        window.setType(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        appSettings = AppComponent.getInstance()
            .getSettings()

        binding?.unlockAppView?.let { unlockView ->
            unlockView.setIconAppLocked(getAppIcon(getPrefs().lockedAppId))
            unlockView.setOnPasswordCheckListener(this)
            unlockView.setOnForgotPassListener(this@UnlockAppOnResume2Activity)
            unlockView.setOnSelfieCaptureRequest(
                SelfieHelper.CameraUnlockListener(this)
            )
            // The promotion ads button is hidden but keeps its space.
            unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE)
        }


        updateUnlockViews()
    }

    /**
     * Runs before super: it clears the locked app id and resets the shared service state, and it
     * drops the native ad so the next lock screen loads a new one.
     */
    override fun onDestroy() {
        getPrefs().setLockedAppId("")
        AppCheckServices.setFlowActive(false)
        AppCheckServices.setNativeAd(null)
        AppCheckServices.setAdLoading(false)

        super.onDestroy()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)


        if (intent.extras != null && this.intent.hasExtra("isAdsClicked")) {
        }

    }

    /**
     * Stops fingerprint checking when the screen leaves the foreground; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        Log.d("fdfdf", "onPause:")
        isResumed = false
        binding?.unlockAppView?.stopAuth()

    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
        Log.d("fdfdf", "onResume:")

        isResumed = true
        // Fingerprint checking starts only when the base activity reports ready and the view has
        // fingerprint enabled.
        if (isReadyForUse()) binding?.unlockAppView!!.startAuthIfEnableFinger()

    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }

    /**
     * Only the flow flag is cleared here; the ad is kept until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        Log.d("fdfdf", "onStop:")
        AppCheckServices.setFlowActive(false)

    }

    /**
     * Called by UnlockAppView when the user asks to reset the password.
     */
    override fun onForgotPassword() {
        startActivityOf(ForgotPassActivity::class.java)
    }

    /**
     * Set on the MediaView: each ImageView child gets adjusted bounds and CENTER_CROP so media
     * fills its frame; errors are ignored.
     */
    class ChildViewListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            try {
                if (child is ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } catch (e: Exception) {

            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    }

    companion object {

        /**
         * Static, so it is shared by every instance and read through isUnlocked; each success sets
         * it true for 250 ms.
         */
        private var unlocked = false

        fun isUnlocked(): Boolean {
            return unlocked
        }
    }

    override fun onSaveInstanceState(bundle: Bundle, persistableBundle: PersistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle)
    }
}
