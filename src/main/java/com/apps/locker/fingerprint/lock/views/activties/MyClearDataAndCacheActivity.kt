/*
 * Offers two actions, clearing the app cache and clearing the app data, and shows their sizes on
 * the two panels of a split toolbar layout. onCreate builds a ClearCachePresenter, attaches this
 * view, hands it a ClearDataPresenter and requests statistics; results come back through the
 * ClearView and cache-listener callbacks. Clearing data goes through a confirmation dialog first.
 * On success a local kill broadcast goes out and a short toast countdown runs before the screen
 * closes. Returning to the screen after any pause also closes it.
 */
package com.apps.locker.fingerprint.lock.views.activties

import managespace.ClearDataPresenter
import managespace.ClearCachePresenter
import managespace.ClearView
import managespace.CacheCleaner.ClearCacheListener
import app.files.FileUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.locker.fingerprint.lock.R
import app.util.AppLockHelper
import app.util.StringHelper
import app.util.TimeUtils
import app.ui.binding.SplitToolbarBinding
import app.dialogs.DialogHelper

class MyClearDataAndCacheActivity : AppCompatActivity(), ClearView, ClearCacheListener,
    View.OnClickListener {
    /**
     * Created in onCreate; onClick, onClearConfirmed and onDestroy dereference it with !! and rely
     * on that order.
     */
    private var clearPresenter: ClearCachePresenter? = null

    private var dataPresenter: ClearDataPresenter? = null

    private var binding: SplitToolbarBinding? = null


    /**
     * Seconds left in the restart countdown: reset to countdownStart when the countdown starts and
     * lowered by decrementRemainingSeconds on every tick.
     */
    private var remainingSeconds = 0

    private fun updateTitle() {
        binding?.toolbar?.setTitle(getString(R.string.clear_data_and_cache))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplitToolbarBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())

        clearPresenter = ClearCachePresenter()
        clearPresenter!!.attach(this)

        dataPresenter = ClearDataPresenter(this)

        clearPresenter!!.setDataPresenter(dataPresenter!!)

        updateTitle()
        clearPresenter!!.loadStatistics()
        binding?.secondaryContainer?.setOnClickListener(this)
        binding?.primaryContainer?.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPresenter!!.release()
        // Cancelling here stops further toasts and keeps onFinish from calling finish on a
        // destroyed activity.
        cancelTimer()
    }

    /**
     * Each line joins a label with the size string from the presenter, and errors while setting
     * the text are ignored.
     */
    override fun displayAppDataAndCache(dataSize: String, cacheSize: String) {
        Log.d("jdkjfk", "displayAppDataAndCache:  displayAppDataAndCache")
        try {
            binding?.subtitleView?.setText(StringHelper.join(getString(R.string.clean_data), dataSize))
            binding?.titleView?.setText(StringHelper.join(getString(R.string.clear_cache), cacheSize))
        } catch (_: Exception) {
        }
    }

    /**
     * The clearing path continues only through the onClearConfirmed callback handed to the dialog.
     */
    override fun showClearDataConfirmation() {
        Log.d("jdkjfk", "confirmClearData:  confirmClearData")
        DialogHelper.showConfirmationDialog(
            this,
            getString(R.string.clear_data),
            getString(R.string.lk_delete_app_data_message),
            getString(R.string.clear_app_data_confirmation),
            getString(R.string.delete_for_all_accounts_text),
            this::onClearConfirmed
        )
    }

    private fun onClearConfirmed(applyForAllAccounts: Boolean) {
        clearPresenter!!.clearData()
    }

    /**
     * After data is cleared the countdown starts, the data size shows a formatted zero, and the
     * panel is dimmed and disabled so it cannot be pressed again.
     */
    override fun onClearDataSuccess() {
        Log.d("jdkjfk", "clearDataSuccess:  clearDataSuccess")
        this.startCountdown()
        binding?.subtitleView?.setText(
            StringHelper.join(
                getString(R.string.clean_data),
                FileUtils.formatSize(0L)
            )
        )
        binding?.secondaryContainer?.isEnabled = false
        binding?.secondaryContainer?.alpha = 0.5f
    }

    /**
     * The cache panel follows the same pattern, without a countdown or broadcast.
     */
    override fun onClearCacheSuccess() {
        Log.d("jdkjfk", "clearCacheSuccess:  clearCacheSuccess")
        binding?.titleView?.setText(
            StringHelper.join(
                getString(R.string.clear_cache),
                FileUtils.formatSize(0L)
            )
        )
        binding?.primaryContainer?.isEnabled = false
        binding?.primaryContainer?.alpha = 0.5f
    }

    override fun onClick(view: View) {
        when (view.id) {
            // leftPanel clears the cache right away, while rightPanel first asks the presenter for
            // the data confirmation.
            R.id.leftPanel -> clearPresenter!!.clearCache()
            R.id.rightPanel -> clearPresenter!!.confirmClearData()
        }
    }

    override fun getContext(): Context {
        return this
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Countdown length, passed through TimeUtils.toMillis for the total duration, with
     * TimeUtils.toMillis(1) as the tick interval.
     */
    private val countdownStart = 4

    // Stop the timer
    private fun cancelTimer() {
        // Does nothing when no timer exists; otherwise it cancels the timer and clears the field,
        // so a repeat call is a no-op.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Set on the first pause and never reset, so any onResume after a pause finishes the screen,
     * while the first onResume after onCreate does not.
     */
    private var paused: Boolean = false

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            finish()
        }
    }

    // Start or reset countdown
    private fun startCountdown() {
        // The kill broadcast goes out before the timer starts, so its receivers get it at once
        // while this screen goes on showing the countdown.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.app.locker.KILL_ALL_ACTIVITY"))
        cancelTimer() // Stop any existing timer
        // Worked example: the counter starts at 4 and the first onTick lowers it to 3 before
        // toasting, so the toasts read 3 and then one less on each later tick.
        remainingSeconds = countdownStart
        val millis = TimeUtils.toMillis(countdownStart)
        val interval = TimeUtils.toMillis(1)
        countDownTimer = object : CountDownTimer(millis, interval) {
            override fun onFinish() {
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                decrementRemainingSeconds(this@MyClearDataAndCacheActivity)
                AppLockHelper.showCenteredToast(
                    applicationContext,
                    StringHelper.join(
                        getString(R.string.the_app_will_be_restarted_in),
                        "" + remainingSeconds,
                        getString(R.string.seconds)
                    )
                )
            }
        }
        countDownTimer!!.start()
    }

    companion object {
        // Counts the restart countdown down by one and returns the new value
        fun decrementRemainingSeconds(myClearDataAndCacheActivity: MyClearDataAndCacheActivity): Int {
            // Updates the given instance's private counter and returns the new value, with no
            // lower bound.
            val i = myClearDataAndCacheActivity.remainingSeconds - 1
            myClearDataAndCacheActivity.remainingSeconds = i
            return i
        }
    }
}
