/*
 * Runs the app's splash screen: it shows the terms text and a start button, begins loading ads,
 * and on tap loads an interstitial and starts a countdown. A nested CountDownTimer leaves the
 * splash for lock setup or a home screen once an interstitial is ready or time runs out, unless
 * the fragment is paused or AppCheckServices reports an active flow. onResume repeats that check,
 * so a transition missed while paused still happens. After the interstitial's completion callback,
 * the fragment checks for a flexible in-app update, launches it through the Activity Result API
 * and offers a restart once the download is done. The flags paused, countdownFinished,
 * actionHandled and adsInitialized are shared by these paths and keep each step from running at
 * the wrong time or more than once.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.service.AppCheckServices
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import clicks.runIfAttached
import app.ui.binding.LoadingScreenBinding
import app.dialogs.DialogHelper
import app.recordings.ActivityUtilsKt
import ads.interstitial.InterstitialAdHolder
import ads.interstitial.InterstitialAdUtils
import app.locker.KeyboardUtils
import app.locker.Preferences
import app.util.NetworkChecker
import startup.StartupManager
import app.locker.viewmodel.GalleryViewModel

class SplashFragment : Fragment() {
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Used as the request code in startUpdateFlowForResult and also compared with the result code
     * in onUpdateDownloadResult.
     */
    private var updateRequestCode = 101
    private var binding: LoadingScreenBinding? = null
    /**
     * Set in onPause and cleared in onResume; the timer callbacks don't navigate while it is true
     * and leave the transition to onResume.
     */
    private var paused: Boolean = false
    /**
     * Assigned in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val handler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by onFinish, so onResume can still navigate when the countdown ended while the
     * fragment was paused.
     */
    private var countdownFinished = false
    /**
     * Scoped to the activity through Koin's sharedViewModel, so the ads and flags stored here stay
     * available to the screens this fragment navigates to.
     */
    private val viewModel: GalleryViewModel by sharedViewModel()
    /**
     * Runs only from the completion callback passed to showInterstitialAd. The update info arrives
     * asynchronously, and only the success path reaches handleUpdateInfo.
     */
    private fun fetchAppUpdateInfo() {
        val manager = AppUpdateManagerFactory.create(context)
        appUpdateManager = manager
        // The manager exists only from here on, so its install listener is registered here.
        appUpdateManager?.registerListener(installStateListener)
        val updateInfo = manager?.appUpdateInfo
        updateInfo?.addOnSuccessListener { info ->
           handleUpdateInfo(info)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for the preference reads, the ad loader and the toasts used later.
        this.context = context
    }

    /**
     * Reset on every view creation so that setupWhenActivityReady sets up each new view exactly
     * once.
     */
    private var actionHandled = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        actionHandled = false
        binding = LoadingScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers the flag on the main thread later, not at once.
        viewModel.getAdsManager().getSplashShown().postValue(true)
        KeyboardUtils.hideKeyboard(view)
        StartupManager.start()
        viewModel.setSplashActive(true)

        binding?.run {
            // LinkMovementMethod makes the links in the terms text tappable.
            messageText.text = Html.fromHtml(
                getString(R.string.agreeWithOurTermsConditions), Html.FROM_HTML_MODE_LEGACY
            )
            messageText.movementMethod = LinkMovementMethod.getInstance()
        }

        if (activity != null) {
            // The host must be HomeActivity; any other host throws ClassCastException here.
            val appCompatActivity = activity as HomeActivity
            val ab = appCompatActivity.supportActionBar
            ab?.hide()
        }
        val activity = activity
        val dispatcher = activity?.onBackPressedDispatcher
        // Back finishes the whole activity instead of popping the splash. The callback is tied to
        // the view lifecycle, so it is removed with the view.
        dispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@SplashFragment.activity?.finish()
            }
        })
        // If a launcher intent opens an activity that isn't the task root, the task is already
        // running; that extra instance is finished and setup is skipped. Any exception from this
        // check is swallowed and setup goes on.
        try {
            if (!requireActivity().isTaskRoot && requireActivity() != null && requireActivity().intent != null && requireActivity().intent.hasCategory(
                    Intent.CATEGORY_LAUNCHER
                ) && requireActivity().intent != null && Intent.ACTION_MAIN == requireActivity().intent.action
            ) {
                requireActivity().finish()
                return
            }
        } catch (e: java.lang.Exception) {
        }

        // With isOnSavedInstance false and tag true, the progress bar is hidden, the button reads
        // "get started" and initAds runs. The branch in setupSplashUi that needs both flags is not
        // taken.
        setupWhenActivityReady(false, true)
    }
    /**
     * Connects the IntentSenderForResultStarter callback to updateLauncher. Only the sender, the
     * fill-in intent and the flags are used, and the outcome arrives in onUpdateDownloadResult.
     */
    private fun launchIntentSender(
        sender: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?
    ) {
        val req = IntentSenderRequest.Builder(sender)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask).build()
        updateLauncher.launch(req)
    }

    /**
     * Stores the ad in the view model and fills the native ad view from that stored copy. It also
     * hides the button bar, so the ad takes its place. The loaded flag is only logged.
     */
    private fun showNativeAd(loaded: Boolean, ad: NativeAd) {
        Log.d("hghghghg", "initAds:  $loaded")
        Log.d("TAG", "onViewCreated: ")
        viewModel.setFullScreenNativeAd(ad)
        binding?.buttonBar?.root?.visibility = View.GONE
        activity?.let {
            DialogHelper.populateNativeAd(
                it,
                binding?.root,
                viewModel.getFullScreenNativeAd(),
                binding?.contentPanel?.nativeAdView,
            )
        }
    }

    /**
     * Callback for fetchRemoteConfig, and data is not read. The language ad loads only when remote
     * config enables it and the language screen hasn't been shown yet.
     */
    private fun maybeShowLanguageAd(data: Boolean) {
        viewModel.onRemoteConfigLoaded()
        if (
            viewModel
                .repository
                .getRemoteAdValues()
                .language_Selection_Native
                .toShow
        ) {
            if (
                !Preferences.getInstance(context).getBoolean(
                    "LanguageDisplayed",
                )
            ) {
                loadNativeAd()
            }
        }
    }

    /**
     * Loads the language-selection native ad from the native_two unit, with video starting muted
     * and the AdChoices icon top right. When it arrives, it also starts the home native ad if none
     * exists yet. Any exception while building or loading is swallowed.
     */
    private fun loadNativeAd() {
        try {
            val builder = com.google.android.gms.ads.AdLoader
                .Builder(
                    context,
                    resources.getString(R.string.native_two),
                ).forNativeAd {
                    try {
                        // Evaluates to false when the fragment is detached or the activity is
                        // finishing, and the ad is then dropped.
                        if (activity?.isFinishing?.not() == true) {
                            viewModel.getAdsManager().setLanguageNativeAd(it)
                            viewModel.getAdsManager().setLanguageAdLoading(false)
                            if (viewModel.getHomeNativeAd() == null) {
                                viewModel.loadHomeNativeAd()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            val videoOptions = VideoOptions
                .Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions
                .Builder()
                .setVideoOptions(videoOptions)
                .setAdChoicesPlacement(
                    NativeAdOptions
                        .ADCHOICES_TOP_RIGHT,
                ).build()
            builder
                ?.withNativeAdOptions(adOptions)
                ?.withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                        }
                    },
                )?.build()
                ?.loadAds(
                    AdRequest.Builder().build(),
                    1,
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike actionHandled, this flag isn't reset when the view is recreated, so ads load once per
     * fragment instance.
     */
    private var adsInitialized: Boolean = false
    private fun initAds() {
        Log.d("hghghghg", "initAds: init ads called")
        if (adsInitialized) return
        adsInitialized = true
        val currentActivity = activity
        if (currentActivity != null) {
            activity?.let {
                DialogHelper.loadFullScreenNativeAd(
                    it,
                    resources.getString(R.string.native_full_screen),
                    { loaded, ad -> ad?.let { showNativeAd(loaded, it) } },
                )
            }
            // The language ad decision has to wait for remote config, so it is passed as a
            // callback.
            viewModel.getAdsManager().fetchRemoteConfig(currentActivity, ::maybeShowLanguageAd)
        }
    }

    private fun setupWhenActivityReady(isOnSavedInstance: Boolean, tag: Boolean) {
        // The actionHandled check makes the block's work happen once per view even if it runs
        // again.
        ActivityUtilsKt.runIfAttached(this) {
            if (actionHandled) return@runIfAttached Unit
            actionHandled = true
            setupSplashUi(isOnSavedInstance, tag)
            binding?.run {
                // These lines run after setupSplashUi, so their progress-bar and button-text
                // settings are the ones that stay.
                if (tag) {
                    progressBar.visibility = View.GONE
                    cancelButton.text = getString(R.string.get_started)
                    initAds()
                }
            }
        }
    }
    /**
     * Sets up the start button and picks between the first-run layout and the returning-user
     * layout. The pick depends on the FirstTimeDisplayed preference.
     */
    private fun setupSplashUi(isOnSavedInstance: Boolean, tag: Boolean) {
        binding?.apply {
            // Disabling the button on the first tap keeps a second tap from starting another
            // timer.
            cancelButton.runIfAttached().setOnClickListener { view ->
                view.isEnabled = false
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                // The flag is read before it is written. The very first tap loads the
                // inters_sappp_recovey_questions unit and marks the user as seen, and later
                // launches load inter_password_setup.
                if (!Preferences.getInstance(context).getBoolean("FirstTimeDisplayed",)) {
                    activity?.let { InterstitialAdUtils.loadInterstitialAd(it,resources.getString(R.string.inters_sappp_recovey_questions)) }
                    Preferences.getInstance(context).putBoolean(
                        "FirstTimeDisplayed", true,
                    )
                    Log.d("test", "initSplashUi: new user")
                } else {
                    Log.d("test", "initSplashUi: returning user")
                    activity?.let { InterstitialAdUtils.loadInterstitialAd(it,resources.getString(R.string.inter_password_setup)) }
                }
                // Online, the timer ticks once a second for up to 9000 ms, so the interstitial has
                // about nine chances to be picked up early. Offline, no ad is expected, so it
                // gives up after 2000 ms.
                if (NetworkChecker.INSTANCE.isConnected()) {
                    startCountdown(9000L)
                }else
                {
                    startCountdown(2000L)
                }
            }
            // First run shows the terms message with clickable links. Returning users see the
            // content without it. Either way the animation stays hidden until the tap.
            if (!Preferences.getInstance(context).getBoolean("FirstTimeDisplayed",)) {
                messageText.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    contentLayout.visibility = View.VISIBLE
                    animationView.visibility = View.INVISIBLE
                }

                // Runs only when both flags are true, which the call in onViewCreated does not
                // pass.
                if (tag && isOnSavedInstance) {
                    progressBar.visibility = View.GONE
                    initAds()
                }
            } else {
                contentLayout.apply {
                    visibility = View.VISIBLE
                    messageText.visibility = View.GONE
                    animationView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Polls for a ready interstitial once a second. It also keeps an explicit fragment reference
     * next to the inner-class link.
     */
    inner class UpdateCountdownTimer(millisInFuture: Long, private val fragment: SplashFragment) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Once an ad exists, the timer cancels itself whether or not it navigated. While
            // paused, onResume then makes the transition because the ad is still present. Example:
            // with 9000 ms and an ad ready after about 3 s, a tick near 3 s navigates and onFinish
            // never runs.
            if (InterstitialAdHolder.getInterstitialAd() != null) {
                if (!fragment.paused && !AppCheckServices.isFlowActive()) {
                    fragment.moveToMainScreen()
                    activity?.let {
                        InterstitialAdUtils.showInterstitialAd(it) {
                            fragment.fetchAppUpdateInfo()
                        }
                    }
                }
                cancel()
            }
        }

        /**
         * Reached only if no tick found an ad. It navigates without waiting longer and records the
         * end for onResume.
         */
        override fun onFinish() {
            fragment.countdownFinished = true
            if (!fragment.paused && !AppCheckServices.isFlowActive()) {
                fragment.moveToMainScreen()
                activity?.let {
                    InterstitialAdUtils.showInterstitialAd(it) {
                        fragment.fetchAppUpdateInfo()
                    }
                }
            }
        }
    }

    private fun startCountdown(time: Long) {
        // Keeps the only reference to the running timer.
        countDownTimer = UpdateCountdownTimer(time, this).start()
    }

    /**
     * Acts only while the splash is the current destination, so repeated calls from ticks,
     * onFinish and onResume navigate at most once. Any exception, including a failed cast, is
     * swallowed.
     */
    private fun moveToMainScreen() {
        try {
            if (activity?.isFinishing != true) {

                val appCompatActivity = activity as HomeActivity
                val navController = appCompatActivity.navController
                if (navController != null) {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null) {
                        if (currentDestination.id == R.id.fragmentSplashScreen) {
                            Log.d(
                                "TAG",
                                "transectionToMain: " + isLanguageDisplayed(),
                            )
                            // If the language screen hasn't been shown and a language ad is
                            // loaded, it goes to mainHomeFragment2. In every other case,
                            // SetupLockFinished chooses the locked home or lock setup. Example: a
                            // new user whose language ad loaded lands on mainHomeFragment2.
                            if (!isLanguageDisplayed()) {
                                Log.d("TAG", "transectionToMain: 1 ")
                                if (viewModel.getAdsManager().getLanguageNativeAd() == null) {
                                    if (Preferences.getInstance(context).getBoolean(
                                            "SetupLockFinished",
                                        )
                                    ) {
                                        (requireActivity() as HomeActivity)
                                            .navController?.navigate(
                                            R.id.action_splashFragment_to_mainLockedHomeFragment2,
                                        )
                                    } else {
                                        activity?.let {
                                            DialogHelper.navigate(
                                                it,
                                                R.id.action_splashFragment_to_setUpAppLockFragment,
                                            )
                                        }
                                    }
                                } else {
                                    activity?.let {
                                        DialogHelper.navigate(
                                            it,
                                            R.id.action_splashFragment_to_mainHomeFragment2,
                                        )
                                    }
                                }
                            } else {
                                Log.d("TAG", "transectionToMain: 3")
                                if (Preferences.getInstance(context).getBoolean(
                                        "SetupLockFinished",
                                    )
                                ) {
                                    (requireActivity() as HomeActivity)
                                        .navController?.navigate(
                                        R.id.action_splashFragment_to_mainLockedHomeFragment2,
                                    )
                                } else {
                                    activity?.let {
                                        DialogHelper.navigate(
                                            it,
                                            R.id.action_splashFragment_to_setUpAppLockFragment,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    private fun isLanguageDisplayed(): Boolean =
        Preferences.getInstance(context).getBoolean(
            "LanguageDisplayed",
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh instance appUpdateManager is still null here, so the listener is actually
        // registered in fetchAppUpdateInfo.
        appUpdateManager?.registerListener(installStateListener)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the manager created in fetchAppUpdateInfo, if one exists.
        appUpdateManager?.unregisterListener(installStateListener)
    }

    override fun onPause() {
        // Set before super so that a timer callback running after this point sees the paused
        // state.
        paused = true
        super.onPause()
    }

    override fun onResume() {
        paused = false
        // Covers an interstitial that loaded while the fragment was paused, after the timer
        // cancelled itself, and a countdown that ended while paused.
        if ((InterstitialAdHolder.getInterstitialAd() != null || countdownFinished) && !AppCheckServices.isFlowActive()) {
            // A resume after navigation finds another destination current, so moveToMainScreen
            // does nothing then.
            moveToMainScreen()
            activity?.let {
                InterstitialAdUtils.showInterstitialAd(it) {
                    fetchAppUpdateInfo()
                }
            }
        }
        super.onResume()
    }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment reaches the created state.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::onUpdateDownloadResult)
    private val intentSenderLauncher =
        IntentSenderForResultStarter { sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
            launchIntentSender(sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
        }
    /**
     * Starts a flexible update only when one is available and flexible updates are allowed. A
     * SendIntentException becomes a short toast.
     */
    private fun handleUpdateInfo(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            Log.d("fgdfdfd","Update available, now request")
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    info, intentSenderLauncher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(), updateRequestCode
                )
            } catch (e: IntentSender.SendIntentException) {
                Toast.makeText(
                    context,
                    "Something wrong went wrong!",
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        } else {
            Log.d("fgdfdfd","No Update available")
        }
    }
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
           state.bytesDownloaded()
           state.totalBytesToDownload()
        }
        // The snackbar needs a view, so it is shown only while binding exists. It stays until the
        // user acts, and Restart finishes the install.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            if (binding != null) {
                com.google.android.material.snackbar.Snackbar
                    .make(
                        binding!!.root,
                        "New app is ready!",
                        com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE,
                    ).setAction(
                        "Restart",
                        View.OnClickListener
                        {
                            completeUpdate(it)
                        }).show()
            }
        }
    }

    /**
     * Asks the manager to install the downloaded flexible update, which restarts the app. The view
     * argument isn't used.
     */
    private fun completeUpdate(view: View) {
        appUpdateManager?.completeUpdate()
    }

    /**
     * Results without a data intent are ignored. Toasts appear only when the result code equals
     * updateRequestCode, and only while the fragment is added.
     */
    private fun onUpdateDownloadResult(result: ActivityResult) {
        if (result.data == null) return
        if (result.resultCode == updateRequestCode)
        {
                if (isAdded) {
                    Toast.makeText(
                        context,
                        "Downloading started", Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            if (result.resultCode != Activity.RESULT_OK && isAdded) {
                Toast.makeText(
                    context,
                "Downloading failed",
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        }
    }

}
