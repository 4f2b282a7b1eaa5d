/*
 * Runs the pattern step of password setup. onCreateView inflates the layout, creates a
 * PatternSetupPresenter and attaches this fragment as its view, binds the widgets, registers
 * itself as the PatternView's PasswordListener and then asks the presenter to apply a theme. Each
 * drawn pattern goes from PatternView through onComplete to presenter.onPatternEntered. The
 * presenter replies through the PatternSetupView overrides, which update the message and reset the
 * grid. A confirmed pattern is stored in the activity-scoped GalleryViewModel and then passed to
 * the PasswordCheckListener the host supplied.
 */
package com.apps.locker.fingerprint.lock.ui.setup.view.fragment.setuppassword.view.fragment.pattern

import app.theme.PatternLockTheme
import listener.PasswordCheckListener
import listener.PasswordListener
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.customviews.ScaledImageView
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView
import app.setup.SetupPageView
import app.viewmodel.ext.FragmentViewModelKt
import app.locker.viewmodel.GalleryViewModel
import org.koin.androidx.viewmodel.ViewModelOwner

class PatternSetupFragment :
    SetupPageView(),
    PatternSetupView,
    PasswordListener {

    private var patternView: PatternView? = null
    private var messageText: TextView? = null
    private var presenter: PatternSetupPresenter? = null
    /**
     * Stays null until setCheckAuthUnlockListener is called; onPatternConfirmed uses a safe call,
     * so a confirmation before that only updates the view model.
     */
    private var checkAuthUnlockListener: PasswordCheckListener? = null

    // View model shared with the hosting activity
    private val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use, in onComplete or onPatternConfirmed; requireActivity throws if
        // the fragment is detached at that moment, and NONE mode assumes access from a single
        // thread.
        FragmentViewModelKt.fragmentViewModel(this, null, { ViewModelOwner.from(requireActivity()) }, GalleryViewModel::class, null) as GalleryViewModel
    }

    /**
     * Inflates the pattern setup layout used during initial password configuration.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateViewCheckkkk: 1")

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_set_password, container, false)
        presenter = PatternSetupPresenter()
        Log.d(TAG, "onCreateViewCheckkkk: 2")

        presenter?.attachView(this)

        bindViews(view)
        Log.d(TAG, "onCreateViewCheckkkk: 3")

        // Must follow bindViews, because attachPatternListener dereferences patternView with !!.
        attachPatternListener()
        Log.d(TAG, "onCreateViewCheckkkk: 4")

        // Runs after binding, so applyPatternTheme finds patternView, messageText and
        // backgroundImage already set.
        presenter!!.applyThemeIfFingerprintAvailable()
        Log.d(TAG, "onCreateViewCheckkkk: 1")

        return view
    }

    private var backgroundImage: ScaledImageView? = null

    /**
     * Binds required UI views from layout.
     */
    private fun bindViews(view: View) {
        // These casts throw if the layout lacks one of the ids or uses a different view type.
        patternView = view.findViewById<View>(R.id.patternView) as PatternView
        messageText = view.findViewById<View>(R.id.tv_password_text) as TextView
        backgroundImage = view.findViewById<View>(R.id.backgroundImage) as ScaledImageView
        // The image is visible by default, and applyPatternTheme may hide it later.
        backgroundImage?.visibility = View.VISIBLE

    }

    /**
     * Applies the pattern theme to the pattern view, the message text and the background image.
     */
    override fun applyPatternTheme(patternTheme: PatternLockTheme) {
        patternView?.setTheme(patternTheme)

        messageText?.setTextColor(
            resources.getColor(patternTheme.textColorResId)
        )
        // Only lockIconMode 1 shows the image; any other value hides it.
        if (patternTheme.lockIconMode == 1) {
            setImageVisible(true)
        } else {
            setImageVisible(false)

        }

    }

    fun setImageVisible(visible: Boolean) {
        if (backgroundImage != null) {
            // INVISIBLE keeps the image's layout space, so surrounding views do not move.
            backgroundImage?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } else {
            // The image may not be bound yet, so retry for a short while
            object : CountDownTimer(500, 50) {
                override fun onTick(millisUntilFinished: Long) {
                    if (backgroundImage != null) {
                        backgroundImage!!.visibility =
                            if (visible) View.VISIBLE else View.INVISIBLE
                        onFinish()
                    }
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    override fun onFirstPatternEntered() {
        messageText?.setText(getText(R.string.pattern_set_ag))
        // Clears the drawn pattern so the user can draw it again to confirm.
        patternView?.scheduleReset()
    }

    override fun onComplete(pattern: String) {
        presenter!!.onPatternEntered(pattern)
        // Runs for every completed pattern, before any confirmation: a first entry, a confirmation
        // and a mismatch all overwrite savedPatternData.
        viewModel.savedPatternData.value = pattern
    }

    override fun onPatternConfirmed(pattern: String) {
        Log.d(TAG, "onPatternConfirmedCalledInSet: ")

        // Written before the listener is notified, so a listener that reads firstPatternData sees
        // the confirmed pattern.
        viewModel.firstPatternData.value = pattern

        checkAuthUnlockListener?.onPasswordVerified(pattern)
    }

    override fun onPatternMismatch() {
        // The !! calls here and below throw if the view has not been created or has been
        // destroyed.
        messageText!!.setText(getText(R.string.pattern_not_match))
        patternView!!.scheduleReset()
    }

    override fun onPatternTooShort() {
        messageText!!.setText(getText(R.string.pattern_too_short))
        patternView!!.scheduleReset()
    }

    /**
     * Resets the pattern and shows the first-time prompt.
     */
    override fun onResetPattern() {
        patternView!!.scheduleReset()
        messageText!!.setText(getText(R.string.pattern_set_first_time))
    }

    /**
     * Clears the message text.
     */
    override fun showStage(stage: Int) {
        messageText!!.text = ""
    }

    override fun resetPage() {
        // Safe call, so this does nothing before onCreateView has created the presenter; onReset
        // below uses !! and throws in that case.
        presenter?.resetSetup()
    }

    override fun onReset() {
        presenter!!.refreshStage()
    }

    override fun onCountChanged(progress: Int) {
    }

    override fun setCheckAuthUnlockListener(checkAuthUnlockListener: PasswordCheckListener) {
        this.checkAuthUnlockListener = checkAuthUnlockListener
    }

    /**
     * Sets listener to receive pattern events from the custom view.
     */
    private fun attachPatternListener() {
        patternView!!.setOnPasswordListener(this)
    }
}
