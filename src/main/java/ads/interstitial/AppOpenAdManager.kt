/*
 * Shows an app-open ad each time the whole process returns to the foreground, unless the
 * "upgradeToPremium_" preference is set. The manager registers for two kinds of events:
 * per-activity callbacks, which keep currentActivity pointing at the latest started or resumed
 * screen, and process lifecycle events, whose ON_START starts the show path. The show path
 * attaches a full-screen callback to the stored ad, then half a second later shows it on whatever
 * activity is current at that moment. Dismissal clears the stored ad and the showing flag.
 * Destroying an activity clears the current activity and the counters.
 */
package ads.interstitial

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.locker.Preferences
import com.apps.locker.fingerprint.lock.BaseApplication
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.apps.locker.fingerprint.lock.views.activties.MyClearDataAndCacheActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.koin.core.component.KoinComponent

/**
 * Constructing this registers it with the application and the process lifecycle right away, so
 * create one instance only; a second instance would receive every event again.
 */
class AppOpenAdManager(private val application: BaseApplication) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver, KoinComponent {


    /**
     * Ad held for the next foreground entry; when null, showAdIfAvailable takes its else branch.
     */
    private var appOpenAd: AppOpenAd? = null
    private var attemptCount = 0
    private var adLoadPending = false
    /**
     * The activity the ad is shown on; onActivityDestroyed sets it back to null.
     */
    private var currentActivity: Activity? = null


    init {
        application.registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /** Set If Ad Is Available Or Not. **/
    private fun setAppOpenAd(ad: AppOpenAd?) {
        this.appOpenAd = ad
    }

    /** Check If ad Is Available Or Not. **/
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    /** Show Ad Only If Ad Is Available. **/
    private fun showAdIfAvailable() {
        // Premium users never see the ad; onStart makes the same check before calling this.
        val preferences = Preferences.getInstance(application.applicationContext)
        val isPremium = preferences.getBoolean("upgradeToPremium_")
        if (isPremium) return
        // The showing flag is stored on the companion object, so it blocks a second show while one
        // ad is still on screen.
        if (isAdShowing.not() && isAdAvailable()) {
            Log.d("TAG", "showAdIfAvailableCalled: ")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("AppOpenAd", "App Open Ad Closed")
                        setAppOpenAd(null)
                        setAdShowing(false)
                        setAttemptCount(0)
                        onAdFlowFinished()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        setAttemptCount(0)
                        Log.d("AppOpenAd", "App open Ad Failed Error ${adError.message}")
                    }


                    override fun onAdShowedFullScreenContent() {
                        Log.d("AppOpenAd", "App Open Ad Shown")
                        setAdShowing(true)
                        setAttemptCount(0)
                    }
                }
            // The delay runs showAdOnActivity on the main thread. The callback assigned below is
            // set before that delayed call runs, so the ad always has it when it is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                showAdOnActivity()
            }, 500)
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

        } else {
            attemptCount = 0
            onAdFlowFinished()
        }
    }

    private fun showAdOnActivity() {
        try {
            // Read when the delayed call runs, not when it is posted, so an activity switch in the
            // 500 ms gap changes the target; a null activity shows nothing.
            currentActivity?.also { activity ->
                // Check if activity is an AdActivity or clear data activity
                if (activity is AdActivity || activity is MyClearDataAndCacheActivity) {
                    return // Don't show ad in these activities
                }

                when (activity) {
                    is HomeActivity -> {
                        val navController = activity.navController
                        // On HomeActivity the ad is held back while the splash-screen destination
                        // is current, and also when the nav controller or its destination is null,
                        // because null is never equal to that id.
                        if (navController?.currentDestination?.id != R.id.fragmentSplashScreen) {
                            appOpenAd?.show(activity)
                        }
                    }

                    else -> {
                        appOpenAd?.show(activity)
                    }
                }
            }

        } catch (_: Exception) {
        }

    }

    fun onAdFlowFinished() {

    }


    fun setAttemptCount(attemptCount: Int) {
        this.attemptCount = attemptCount
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity;
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Destroying HomeActivity drops the stored ad, so the next foreground entry does not show an
     * ad.
     */
    override fun onActivityDestroyed(activity: Activity) {
        attemptCount = 0;
        if (activity is HomeActivity) {
            appOpenAd = null;
        }
        adLoadPending = false;

        currentActivity = null;
    }

    companion object {
        /**
         * Shared by every instance and by the callbacks, which reach it through setAdShowing.
         */
        private var isAdShowing = false
        fun setAdShowing(flag: Boolean) {
            isAdShowing = flag
        }
    }

    /**
     * ON_START from ProcessLifecycleOwner fires when the app's first activity becomes visible
     * after all of its activities were stopped, not on every activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setAttemptCount(0)

        val preferences = Preferences.getInstance(application.applicationContext)
        val isPremium = preferences.getBoolean("upgradeToPremium_")
        Log.d("TAG", "onStartAPpOpen: $isPremium")
        if (!isPremium)
            showAdIfAvailable()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        adLoadPending = false;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        attemptCount = 0;
    }

}
