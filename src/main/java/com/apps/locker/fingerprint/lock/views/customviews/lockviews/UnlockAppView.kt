/*
 * Builds a lock screen that shows one of four subviews (pattern, passcode, DIY photo grid or
 * fingerprint) from a single inflated binding, chosen by the stored lock type in themeType.
 * Construction runs readAttributes, then initViews, which inflates the binding and runs initTheme
 * (settings migration, theme load with fallback to built-in themes), then wires listeners and
 * decides whether the fingerprint view shows. Entered secrets arrive through onComplete and are
 * compared with the stored secret. Results go out through the PasswordCheckListener, and wrong
 * attempts are counted towards a selfie-capture request. Fingerprint callbacks are registered on
 * static holders in FingerPrintViewWithIndicator and must be removed again in
 * onDetachedFromWindow.
 */
package com.apps.locker.fingerprint.lock.views.customviews.lockviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper
import com.apps.locker.fingerprint.lock.views.customviews.fingerprint.FingerPrintViewWithIndicator
import com.google.android.gms.ads.nativead.NativeAdView
import app.util.ToastUtils
import app.ui.binding.LockScreenBinding
import listener.PasswordCheckListener
import listener.PasswordListener
import app.theme.BaseTheme
import app.theme.DiyTheme
import app.theme.PasscodeTheme
import app.theme.PatternLockTheme
import app.locker.Preferences
import settings.AppSettings
import app.theme.ThemeManager
import app.theme.ThemeResources
import fingerprint.AppStatusChecker
import fingerprint.FingerprintAuthenticator
import utils.CollectionUtils
import utils.DeviceUtils
import fingerprint.ReadyState

/**
 * T is the theme class the subviews expect; the view receives completed input from the pattern,
 * passcode and DIY subviews as a PasswordListener and fingerprint results as a
 * FingerprintCallback.
 */
open class UnlockAppView<T : BaseTheme> : RelativeLayout, PasswordListener,
    FingerPrintViewWithIndicator.FingerprintCallback {


    private var forgotPassListener: OnForgotPassListener? = null
    private var passwordCheckListener: PasswordCheckListener? = null
    private var selfieCaptureListener: OnSelfieCaptureListener? = null
    /**
     * When true, updateIndicatorVisibility ignores requests to show the indicator, while requests
     * to hide it still go through.
     */
    private  var alwaysHideForgot: Boolean = false
    @JvmField
    var themeType: Int = 0
    var binding: LockScreenBinding ?= null

    var theme: T? = null


    /**
     * Read from the styled attribute at index 1, defaulting to 0 and truncated to Int.
     */
    private var dimension: Int = 0


    /**
     * Handed to the selfie listener as is and released on detach when non-null.
     */
    private var camera: Camera? = null
    /**
     * Counts wrong passwords and counted fingerprint failures across sessions; it is cleared only
     * by a successful password or by reset(), so the intruder check keeps firing on every attempt
     * from the third on.
     */
    private var wrongAttempts: Int = 0
    // The view stub inflates once; later captures reuse its surface.
    private var selfieSurface: SurfaceView? = null
    /**
     * Fingerprint failures in the current authentication run, compared against
     * AppStatusChecker.maxFailCount and cleared whenever authentication is started or stopped.
     */
    private var failCount: Int = 0

    private var shakeAnim: Animation? = null

    /**
     * All setup, including binding inflation, runs inside readAttributes, so the subviews exist
     * once construction returns unless initViews caught an exception.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.readAttributes(attributeSet)
    }

    /**
     * Looked up on each access; nothing is cached in the view.
     */
    private val resourceThemeHelper: ThemeResources
        get() = ThemeResources.getInstance()

    // Loaded lazily on first access
    private val animShake: Animation?
        get() {
            if (shakeAnim == null) {
                shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake)
            }
            return shakeAnim
        }

    /**
     * Runs only while a legacy theme package is stored. It is cleared at the end whether or not
     * values were copied, so later calls return early. The values are copied only when the legacy
     * theme type equals the current type, is 0 or 1, and the package is a valid key. A null package
     * throws here.
     */
    fun migrateThemeSettings() {
        // Assigned first so the legacy type below is compared against the current lock type.
        this.themeType = this.currentTypeTheme
        val legacyPackage = this.themeModules.getLegacyThemePackage(this.context)!!
        if (legacyPackage.isEmpty()) {
            return
        }
        val legacyIndex = this.themeModules.getLegacyThemeIndex(this.context)
        val legacyType = this.themeModules.getLegacyThemeType(this.context)
        // Example: legacy type 1, current type 1, package installed, so the values are copied; a
        // legacy type of 2 is never copied even when it matches.
        if (legacyType == this.themeType && (legacyType == 0 || legacyType == 1) && CollectionUtils.isPackageInstalled(
                this.context, legacyPackage
            )
        ) {
            this.themeModules.setBuiltInTheme(this.context, false)
            this.themeModules.setThemePackage(this.context, legacyPackage)
            this.themeModules.setPasscodeThemeId(this.context, legacyIndex)
            this.themeModules.setLegacyThemeType(this.context, legacyType)
        }
        this.themeModules.setLegacyThemePackage(this.context, "")
    }


    /**
     * T is erased, so this cast checks nothing here; a theme of the wrong class fails later at
     * casts such as `as PasscodeTheme?` in showPasscodeView, which initTheme's catch then handles
     * by resetting to built-in themes.
     */
    @Suppress("UNCHECKED_CAST")
    open val currentTheme: T
        get() = ThemeHelper.getInstance(context).getCurrentTheme(this.context) as T

    open val currentTypeTheme: Int
        get() = this.themeModules.getLockType(this.context)

    /**
     * Uses the passcode theme config when themeType is 1 and the pattern config otherwise, then
     * loads that theme's background resource from the theme's own package.
     */
    open val bkgApkThemeApplied: Drawable
        get() {
            var newTheme: BaseTheme
            if (this.themeType == 1) {
                newTheme = this.themeModules.getPasscodeThemeConfig(this.context)
            } else {
                newTheme = this.themeModules.getPatternThemeConfig(this.context)
            }
            return this.themeModules.getThemeDrawable(
                this.context,
                newTheme.getPackageName(),
                newTheme.getBackgroundResId()
            )
        }

    /**
     * True only when the fingerprint status is READY_FOR_USE and ThemeManager reports the lock as
     * enabled.
     */
    fun isFingerprintReady(): Boolean {
        if (AppStatusChecker.getStatus(
                context
            ) === ReadyState.READY_FOR_USE
        ) {
            return ThemeManager.getInstance().isLockEnabled(this.context)
        }
        return false
    }

    /**
     * Shows the subview for the current type and labels the fingerprint view's back button with
     * that type's name. Callers rely on each show method hiding the fingerprint view.
     */
    private fun showUnlockViewMatchStyleTheme() {
        Log.w(TAG, "showUnLockViewMatchStyleTheme themstyle: " + this.themeType)
        when (this.themeType) {
            1 -> {
                this.showPasscodeView()
                this.setTextBtnBackFingerPrintIfExist(this.context.getString(R.string.locker_passcode))
            }

            2 -> {
                this.showDiyView()
                CollectionUtils.setImage(
                    this.binding?.imageView,
                    ContextCompat.getDrawable(this.context, this.theme!!.getBackgroundResId())
                )
                this.setTextBtnBackFingerPrintIfExist(this.context.getString(R.string.use_diy))
            }

            else -> {
                this.showPatternView()
                this.setTextBtnBackFingerPrintIfExist(context.getString(R.string.locker_pattern))
            }
        }
        // Pattern and passcode backgrounds are set after the switch: a built-in theme uses its own
        // drawable resource, while an external theme loads from its package. DIY already set its
        // background inside its branch.
        if (this.themeType == 0 || this.themeType == 1) {
            val drawable: Drawable?
            val imageView: ImageView?
            if (this.isUseThemeDefaults) {
                Log.w(TAG, "showUnLockViewMatchStyleTheme: isUseThemeDefaults")
                imageView = this.binding?.imageView
                drawable =
                    ContextCompat.getDrawable(this.context, this.theme!!.getBackgroundResId())
            } else {
                Log.w(TAG, "showUnLockViewMatchStyleTheme: not default")
                imageView = this.binding?.imageView
                drawable = this.bkgApkThemeApplied
            }
            CollectionUtils.setImage(imageView, drawable)
        }
    }

    /**
     * With fingerprint unlock on in settings, registers this view and the password listener on the
     * static holder and restarts the failure count on every start.
     */
    fun startAuthIfEnableFinger() {
        Log.d(TAG, "startAuthIfEnableFinger: ")
        if (!AppSettings.getInstance(context).isFingerprintEnabled()) return
        FingerPrintViewWithIndicator.setItfFingerPrintListener(this)
        FingerPrintViewWithIndicator.setOnPasswordCheckListener(this.passwordCheckListener)
        this.failCount = 0
        this.binding?.fingerPrintView?.startAuth()
        Log.d(TAG, "startAuthIfEnableFinger: startAuthFinger")
    }

    /**
     * Hides the three input subviews. startAuthIfEnableFinger checks the fingerprint setting
     * again, so the view can become visible without authentication starting.
     */
    private fun showFingerView() {
        this.binding?.let {
            Log.d(TAG, "showFingerView: ")
            it.fingerPrintView.visibility = VISIBLE
            this.startAuthIfEnableFinger()
            CollectionUtils.setVisibilityOf(
                GONE,
                it.passcodeView,
                it.patternView,
                it.diyView
            )
        }
    }

    fun showPasscodeView() {
        Log.d(TAG, "showPasscodeView: passcode view")
        this.binding?.let {
            it.passcodeView.visibility = VISIBLE
            // The indicator length is the count of comma-separated parts of the stored secret,
            // with trailing empty parts dropped: "1,2,3,4" gives 4 and "1,2,3," gives 3.
            it.passcodeView.setPasswordLength(savedPassword.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray().size)
            it.passcodeView.setTheme(
                this.theme as PasscodeTheme?
            )
            CollectionUtils.setVisibilityOf(
                GONE,
                it.patternView,
                it.diyView,
                it.fingerPrintView
            )
        }
    }

    /**
     * Applies the pattern theme and hides the other three subviews but leaves the pattern view's
     * own visibility unchanged, which is why onCancelled sets it visible explicitly.
     */
    fun showPatternView() {
        Log.d(TAG, "showPatternView: pattern view")
        this.binding?.let {
            it.patternView.setTheme(
                this.theme as PatternLockTheme?
            )
            CollectionUtils.setVisibilityOf(
                GONE,
                it.passcodeView,
                it.diyView,
                it.fingerPrintView
            )
        }
    }

    /**
     * All three input subviews report completed input to onComplete. The fingerprint callback goes
     * on the static holder rather than on the view.
     */
    private fun setListeners() {
        binding?.patternView?.setOnPasswordListener(this)
        binding?.passcodeView?.setOnPasswordListener(this)
        binding?.diyView?.setOnPasswordListener(this)
        if (binding?.fingerPrintView != null) {
            FingerPrintViewWithIndicator.setItfFingerPrintListener(this)
        }
    }

    /**
     * Example: with the preference on, 2 attempts gives false and 3 or more gives true; with the
     * preference off it is always false.
     */
    private fun shouldShowIntruderAlert(context: Context, attempts: Int): Boolean {
        return attempts >= 3 && Preferences.getInstance(context).getBoolean("key_intruder_alert")
    }

    /**
     * The counter is incremented before the check, and any exception from inflation or the
     * listener is swallowed, so the attempt still counts even when capture fails.
     */
    fun onWrongAttempt() {
        try {
            this.wrongAttempts++
            if (this.shouldShowIntruderAlert(this.context, this.wrongAttempts)) {
                this.selfieCaptureListener?.onSelfieCapture(
                    this.camera,
                    this.selfieSurface ?: (this.binding?.viewStub?.inflate() as SurfaceView?).also { this.selfieSurface = it }
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Unregisters from the static holders so they stop referring to this detached view, lets the
     * fingerprint view reset itself if this view owns it, and releases the camera, logging any
     * release error.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FingerPrintViewWithIndicator.removeFingerPrintListener(this)
        FingerPrintViewWithIndicator.removePasswordCheckListener(this.passwordCheckListener)
        this.binding?.fingerPrintView?.resetIfOwner()
        if (this.camera != null) {
            try {
                this.camera!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Goes back to the built-in themes: theme id 0 and no theme package.
     */
    private fun resetThemeModules() {
        this.themeModules.setBuiltInTheme(this.context, true)
        this.themeModules.setPatternThemeId(this.context, 0)
        this.themeModules.setThemePackage(this.context, "")
    }

    open val isUseThemeDefaults: Boolean
        get() {
            return this.themeModules.isBuiltInTheme(this.context)
        }


    /**
     * Type 0 resets the pattern, type 1 resets the passcode and any other type clears DIY input;
     * the DIY branch uses !!, so it throws when binding is null.
     */
    fun clearInput() {
        val typeTheme = this.themeType
        if (typeTheme != 0) {
            if (typeTheme != 1) {
                binding?.diyView!!.clearInput()
            } else {
                binding?.passcodeView?.reset()
            }
        } else {
            binding?.patternView?.reset()
        }
    }

    /**
     * theme must be set before the show step and the forgot-text step, because both read it
     * through !!.
     */
    private fun loadTheme() {
        this.theme = this.currentTheme
        showUnlockViewMatchStyleTheme()
        this.setForgotTextWithColor()
    }

    /**
     * Required by PasswordListener; a reset needs no work here.
     */
    override fun onReset() {}

    override fun onCountChanged(count: Int) {}

    /**
     * Subviews call this with the completed secret, which is checked against the stored one.
     */
    override fun onComplete(password: String) {
        this.checkPassword(password)
    }

    /**
     * Hides the indicator, decides afresh whether the fingerprint view shows, clears input and
     * zeroes both failure counters.
     */
    fun reset() {
        updateIndicatorVisibility(false)
        handleForShowFingerView()
        clearInput()
        this.failCount = 0
        this.wrongAttempts = 0
    }

    /**
     * Forwarded to all four subviews whatever the current type.
     */
    fun setAlwaysHideIconAndBtnForgotPass(isHide: Boolean) {

        binding?.patternView?.setAlwaysHideIconAndBtnForgotPass(isHide)
        binding?.passcodeView?.setAlwaysHideIconAndBtnForgotPass(isHide)
        binding?.diyView?.setAlwaysHideIconAndBtnForgotPass(isHide)
        binding?.fingerPrintView?.setAlwaysHideIconAndBtnForgotPass(isHide)

    }

    /**
     * Re-shows the subview for the current type, which also hides the fingerprint view, and sets
     * its guide; only when show is true may handleForShowFingerView bring the fingerprint view
     * back.
     */
    fun setFingerGuideVisible(show: Boolean) {
        val binding = this.binding
        if (binding != null) {
            val typeTheme = this.themeType
            Log.d("dsddf", "setFingerGuideVisible: $show")
            Log.d("dsddf", "setFinger: $typeTheme")
            when (typeTheme) {
                0 -> {
                    this.showPatternView()
                    binding.patternView.setFingerGuideVisible(show)
                }

                1 -> {
                    this.showPasscodeView()
                    binding.passcodeView.setFingerGuideVisible(show)
                }

                else -> {
                    this.showDiyView()
                    binding.diyView.setFingerGuideVisible(show)
                }
            }
            if (show) {
                this.handleForShowFingerView()
            }
        }
    }

    /**
     * The fingerprint view shows only when the setting is on and isFingerprintReady passes;
     * otherwise it is hidden.
     */
    private fun handleForShowFingerView() {

        if (AppSettings.getInstance(context)
                .isFingerprintEnabled() && this.isFingerprintReady()
        ) {
            this.showFingerView()
        } else {
            binding?.fingerPrintView?.visibility = GONE
        }
    }

    fun setIconAppLocked(drawable: Drawable?) {
        binding?.patternView?.setIconAppLocked(drawable)
        binding?.passcodeView?.setIconAppLocked(drawable)
        binding?.fingerPrintView?.setIconLocked(drawable)
    }

    fun setOnForgotPassListener(listener: OnForgotPassListener?) {
        this.forgotPassListener = listener
    }

    /**
     * Stores the listener and publishes it on the static holder, then attaches it to the subview
     * of the current type only (2 DIY, 1 passcode, other pattern). A later change of themeType
     * does not move it.
     */
    fun setOnPasswordCheckListener(listener: PasswordCheckListener?) {
        try {
            this.passwordCheckListener = listener
            FingerPrintViewWithIndicator.setOnPasswordCheckListener(listener)
            val typeTheme = this.themeType
            if (typeTheme == 2) {
                binding?.diyView?.setOnPasswordCheckListener(this.passwordCheckListener)
                return
            }
            if (typeTheme != 1) {
                binding?.patternView?.setOnPasswordCheckListener(this.passwordCheckListener)
            } else {
                binding?.passcodeView?.setOnPasswordCheckListener(this.passwordCheckListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnSelfieCaptureRequest(listener: OnSelfieCaptureListener?) {
        this.selfieCaptureListener = listener
    }

    fun setTextBtnBackFingerPrintIfExist(txtBtnBack: String?) {
        binding?.fingerPrintView?.setTextBtnBack(txtBtnBack)
    }

    /**
     * Type 1 sets only the passcode text, type 2 only the DIY text, and any other type sets all
     * three.
     */
    fun setTextBtnForgotPass(txtForgot: String?) {
        val binding = this.binding
        if (binding != null) {
            val typeTheme = this.themeType
            if (typeTheme != 1) {
                if (typeTheme != 2) {
                    binding.patternView.setTextBtnForgotPass(txtForgot)
                    binding.passcodeView.setTextBtnForgotPass(txtForgot)
                    binding.diyView.setTextBtnForgotPass(txtForgot)
                } else {
                    binding.diyView.setTextBtnForgotPass(txtForgot)
                }
            } else {
                binding.passcodeView.setTextBtnForgotPass(txtForgot)
            }
        }
    }


    /**
     * Sends an empty error message, shows the indicator, clears the input and counts the attempt
     * towards the intruder check.
     */
    fun onWrongPassword() {
        this.passwordCheckListener?.onErrorMessage("")
        updateIndicatorVisibility(true)
        clearInput()
        onWrongAttempt()
    }

    /**
     * An exact string comparison with the stored secret; on a match the listener hears of success
     * before the indicator is hidden and the input cleared.
     */
    fun checkPassword(inputPassword: String) {
        val savedPassword = this.savedPassword
        Log.i(TAG, "checkPassword")
        if (inputPassword != savedPassword) {
            onWrongPassword()
            return
        }
        onPasswordSuccess(inputPassword)
        updateIndicatorVisibility(false)
        clearInput()
    }

    /**
     * Clears both counters, so the next wrong attempt starts the intruder count from 1 again.
     */
    fun onPasswordSuccess(inputPassword: String?) {
        this.passwordCheckListener?.onPasswordVerified(inputPassword)
        this.failCount = 0
        this.wrongAttempts = 0
    }

    /**
     * Shows DIY with its theme, sets the finger guide when DeviceUtils asks for it and passes the
     * current photo list, which is read afresh on each call.
     */
    private fun showDiyView() {
        this.binding?.let {
            it.diyView.visibility = VISIBLE
            it.diyView.setTheme(
                this.theme as DiyTheme?
            )
            if (DeviceUtils.shouldShowFingerGuide(this.context)) {
                it.diyView.setFingerGuideVisible(true)
            }
            it.diyView.setPhotos(this.listPhotosDiy)
            CollectionUtils.setVisibilityOf(
                GONE,
                it.passcodeView,
                it.patternView,
                it.fingerPrintView
            )
        }
    }

    /**
     * Called when fingerprint authentication is backed out of: it restores the type's subview,
     * which hides the fingerprint view, then sets the fingerprint status text to the matching
     * unlock message.
     */
    override fun onCancelled() {
        Log.d("kjkjk", "onAuthFingerPrintSuccess: onBackToOtherUnLock")
        showUnlockViewMatchStyleTheme()
        val typeTheme = this.themeType
        val context: Context
        val messageRes: Int
        if (typeTheme != 1) {
            if (typeTheme != 2) {
                context = this.context
                messageRes = R.string.unlock_with_pattern
                binding?.patternView?.visibility = VISIBLE
            } else {
                context = this.context
                messageRes = R.string.unlock_with_diy
            }
        } else {
            context = this.context
            messageRes = R.string.unlock_with_passcode
            binding?.passcodeView?.visibility = VISIBLE
        }
        binding?.fingerPrintView?.setStatusAuthenText(context.getString(messageRes))
    }

    /**
     * Stops authentication, which also clears failCount, and reports success to the listener.
     */
    override fun onSucceeded() {
        Log.d(TAG, "onAuthFingerPrintSuccess: ")
        Log.d("kjkjk", "onAuthFingerPrintSuccess: FingerPrint Success")
        this.stopAuth()
        this.passwordCheckListener?.onAuthenSuccess()
        this.failCount = 0
    }

    /**
     * If failCount has already reached the limit, it cancels, stops and toasts without counting an
     * attempt. A not-recognized failure shows a hint and increments failCount; with a limit of 3,
     * the third failure cancels and resets. Both not-recognized and lockout count a wrong attempt,
     * and any other code is ignored.
     */
    override fun onFailed(errorCode: Int, message: String) {
        Log.d("kjkjk", "onAuthFingerPrintSuccess: onAuthFingerPrintFailed")
        binding?.let {
            if (this.failCount >= AppStatusChecker.maxFailCount) {
                it.fingerPrintView.notifyCancel()
                it.fingerPrintView.stopAuth()
                failCount = 0
                Toast.makeText(
                    this.context,
                    R.string.fp_error_no_fingerprints_registered,
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }

            if (errorCode == FingerprintAuthenticator.FAILED_NOT_RECOGNIZED) {
                ToastUtils.showToast(this.context, R.string.locker_fp_hint)
                this.failCount++
                if (this.failCount >= AppStatusChecker.maxFailCount) {
                    it.fingerPrintView.notifyCancel()
                    it.fingerPrintView.stopAuth()
                    this.failCount = 0
                    ToastUtils.showToastWithDuration(
                        this.context,
                        R.string.fp_error_no_fingerprints_registered,
                        Toast.LENGTH_LONG
                    )
                }
            } else if (errorCode == FingerprintAuthenticator.ERROR_LOCKOUT) {
                this.passwordCheckListener?.onErrorMessage(this.context.getString(R.string.fp_error_lockout))
            } else return
            this.onWrongAttempt()
        }
    }

    fun onHidden() {

    }

    fun setVisibilityPromotionAdsBtn(visibility: Int) {
    }


    /**
     * Prefers the visible pattern view, then passcode, then fingerprint, and falls back to the
     * pattern icon (for example while DIY shows); null without a binding.
     */
    val iconAppLocked: View?
        get() {
            binding?.let {
                if (it.patternView.visibility == VISIBLE) {
                    return it.patternView.iconAppLocked
                }
                if (it.passcodeView.visibility == VISIBLE) {
                    return it.passcodeView.iconAppLocked
                }
                if (it.fingerPrintView.visibility == VISIBLE) {
                    return it.fingerPrintView.iconAppLocked
                } else {
                    return it.patternView.iconAppLocked
                }
            }
            return null
        }

    /**
     * Also zeroes failCount so the next run starts fresh.
     */
    fun stopAuth() {
        binding?.fingerPrintView?.stopAuth()
        this.failCount = 0
    }

    /**
     * Null when the binding or the include is absent.
     */
    fun findNativeAdView(): NativeAdView? {
        return binding?.primaryInclude?.nativeAdView
    }

    fun findAdPlaceholderView(): View? {
        return binding?.secondaryInclude?.placeholderView
    }

    /**
     * Builds the text as the localized forgot string plus "?" in the theme's text color. Types 1
     * and 2 update only their subview via !!, which throws without a binding; other types update
     * all three.
     */
    fun setForgotTextWithColor() {
        val resColor = ContextCompat.getColor(this.context, this.theme!!.getTextColorResId())
        val format =
            String.format("%s?", this.resources.getString(R.string.forgot_password))
        when (this.themeType) {
            1 -> binding?.passcodeView!!.setForgotButtonColorAndText(resColor, format)
            2 -> binding?.diyView!!.setForgotText(resColor, format)
            else -> {
                binding?.let {
                    it.patternView.setButtonText(resColor, format)
                    it.passcodeView.setForgotButtonColorAndText(resColor, format)
                    it.diyView.setForgotText(resColor, format)
                }
            }
        }
    }

    /**
     * Type 1 toggles the passcode forgot button, type 2 the DIY forgot control, any other type the
     * pattern view.
     */
    fun updateIndicatorVisibility(show: Boolean) {
        if (show && this.alwaysHideForgot) {
            return
        }

        val typeTheme = this.themeType
        if (typeTheme != 1) {
            if (typeTheme != 2) {

                binding?.patternView?.updateVisibility(show)
            } else {
                binding?.diyView!!.updateForgotVisibility(show)
            }
        } else {
            binding?.passcodeView!!.setForgotButtonVisible(show)
        }
    }


    /**
     * Fails with a ClassCastException if ThemeHelper returns a list that is not an ArrayList.
     */
    val listPhotosDiy: ArrayList<String>
        get() = ThemeHelper.getInstance(this.context).getDiyPhotoList(this.context) as ArrayList<String>

    /**
     * Read fresh on each access; throws if ThemeManager has no secret stored.
     */
    open val savedPassword: String
        get() = ThemeManager.getInstance().getLockSecret(this.context)!!

    val themeModules: ThemeManager
        get() = ThemeManager.getInstance()

    /**
     * The binding is attached to this layout before initTheme, because the show methods need the
     * subviews. Any exception is only logged, which can leave the view partly set up.
     */
    private fun initViews() {
        try {
            binding = LockScreenBinding.inflate(LayoutInflater.from(context), this, true)
            Log.d(TAG, "init: ")
            initTheme()
            setListeners()
            handleForShowFingerView()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }
    /**
     * The typed array is recycled on both paths. A failure is logged and rethrown after recycling,
     * but initViews catches its own exceptions, so this catch mostly covers reading the attribute.
     */
    private fun readAttributes(attributeSet: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.UnlockAppView, 0, 0)
        try {
            this.dimension = typedArray.getDimension(1, 0.0f).toInt()
            typedArray.recycle()
            this.initViews()
        } catch (e: Throwable) {
            try {
                e.printStackTrace()
                typedArray.recycle()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            throw e
        }
    }

    /**
     * After migration, a pattern or passcode lock using an external theme whose package is not
     * installed falls back to built-in themes. If loading still throws, the themes are reset and
     * loading is retried once; a second failure reaches initViews' catch.
     */
    fun initTheme() {
        migrateThemeSettings()
        this.themeType = this.currentTypeTheme
        if (this.themeType == 0 || this.themeType == 1) {
            if (!this.isUseThemeDefaults && !CollectionUtils.isPackageInstalled(
                    this.context,
                    this.themeModules.getThemePackage(this.context)
                )
            ) {
                resetThemeModules()
            }
        }
        try {
            this.loadTheme()
        } catch (error: Exception) {
            resetThemeModules()
            this.loadTheme()
        }
    }

    interface OnForgotPassListener {
    }

    /**
     * Receives the camera field, which may be null, and the surface inflated from the view stub.
     */
    interface OnSelfieCaptureListener {
        fun onSelfieCapture(camera: Camera?, surfaceView: SurfaceView?)
    }

    companion object {

        private const val TAG = "UnlockAppView"


    }
}
