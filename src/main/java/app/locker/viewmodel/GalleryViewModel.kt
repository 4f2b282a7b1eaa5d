package app.locker.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.locker.apps.AppListManager
import app.recordings.NativeAdLoaderKt
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.io.File

/**
 * The one view model of the app, shared by the host activity and its fragments (Koin factory in
 * AppModule, looked up with the activity as owner). It keeps screen state in LiveData holders and
 * leaves apps, vault files, remote config and ad holders to AppListManager.
 */
class GalleryViewModel(val repository: AppListManager) : ViewModel() {

    private val lockState = LockState()
    private val appState = AppState()
    private val adsManager = AdsManager(repository)
    private val newIntentEvent = MutableLiveData<Boolean>()

    // Set by the permission sheet once every permission is in place.
    val permissionsGranted = MutableLiveData<Boolean>()

    // Vault and intruder browsing: the file opened in the preview, its index, and which list it is from.
    var selectedFile: File? = null
    var selectedIndex: Int = 0
    var isIntruderMode: Boolean = false
    private val intruderImages = MutableLiveData<ArrayList<File>>()

    // Lock setup: patterns as drawn and confirmed, the confirmed passcode, and page events. A
    // setup that ends starts the next one with new holders, so nothing confirmed before replays.
    var savedPatternData = MutableLiveData<String>()
    var firstPatternData = MutableLiveData<String>()
    private var passcode = MutableLiveData<String>()
    private val nextPageEvent = MutableLiveData<Boolean>()
    private var batteryOptimizationIgnored = false
    private var setupShown = false
    private var interstitialAd: InterstitialAd? = null

    private var splashActive = false
    private var fullScreenNativeAd: NativeAd? = null

    fun lockState(): LockState = lockState

    fun getAppState(): AppState = appState

    fun getAdsManager(): AdsManager = adsManager

    fun getAppRepository(): AppListManager = repository

    // The permission sheet's answer, for the screen that opened it.
    fun getPermissionResult(): LiveData<Boolean> = permissionsGranted

    fun getAds(): AdsManager = adsManager

    fun newIntentEvent(): MutableLiveData<Boolean> = newIntentEvent

    fun loadPhotos(callBack: (ArrayList<File?>) -> Unit) = repository.loadPhotoFiles(callBack)

    fun loadVideos(callBack: (ArrayList<File?>) -> Unit) = repository.loadVideoFiles(callBack)

    fun loadRecordings(callBack: (ArrayList<File?>) -> Unit) = repository.loadAudioFiles(callBack)

    /**
     * The intruder selfies, reloaded from their folder on every call.
     */
    fun getIntruderImages(): LiveData<ArrayList<File>> {
        repository.loadIntruderFiles { intruderImages.value = it }
        return intruderImages
    }

    // Copies the picked gallery items into the vault; null when not every item could be copied.
    fun encryptSelectedItems(items: ArrayList<com.apps.locker.fingerprint.lock.gallery.model.GalleryData>, callBack: (ArrayList<media.MediaItem>?) -> Unit) =
        repository.importGalleryItems(items, callBack)

    fun getPasscode(): MutableLiveData<String> = passcode

    // The setup pager reads the confirmed passcode as its text input.
    fun textUpdates(): LiveData<String> = passcode

    // The pattern confirmed on the second draw.
    fun confirmedPattern(): LiveData<String> = firstPatternData

    fun nextPageEvent(): LiveData<Boolean> = nextPageEvent

    // A confirmed passcode finishes the setup.
    fun finishEvent(): LiveData<Boolean> = Transformations.map(passcode) { true }

    fun setSetupStarted(started: Boolean) {
        if (!started) {
            savedPatternData = MutableLiveData()
            firstPatternData = MutableLiveData()
            passcode = MutableLiveData()
            setupShown = false
        }
    }

    // The pattern page keeps its own stage (PatternSetupPresenter); nothing here depends on it.
    fun setPatternEntered(entered: Boolean) {
    }

    fun setSetupShown(shown: Boolean) {
        setupShown = shown
    }

    fun interstitialAd(): InterstitialAd? = interstitialAd

    fun updateInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    // The first-run setup, reached through the setup prompt, goes on (through the interstitial
    // when one is loaded) to the start screen; a setup opened from elsewhere goes back.
    fun showAdOnFinish(): Boolean = setupShown

    fun showAdOnConfirm(): Boolean = setupShown

    fun setBatteryOptimizationIgnored(ignored: Boolean) {
        batteryOptimizationIgnored = ignored
    }

    fun setSplashActive(active: Boolean) {
        splashActive = active
    }

    fun setFullScreenNativeAd(ad: NativeAd?) {
        fullScreenNativeAd = ad
    }

    fun getFullScreenNativeAd(): NativeAd? = fullScreenNativeAd

    fun onRemoteConfigLoaded() {
        repository.getRemoteConfigLiveData().value = true
    }

    fun getHomeNativeAd(): NativeAd? = repository.getNativeAd()

    fun loadHomeNativeAd() {
        val app = repository.applicationInstance
        NativeAdLoaderKt.loadNativeAd(app, app.getString(R.string.native_ad_id)) { ad ->
            repository.setNativeAd(ad as NativeAd?)
        }
    }

    /**
     * Requests for the app's own lock screen. The host activity calls observe(this) once; every
     * true put into showLockScreen() then opens the unlock screen over it.
     */
    class LockState {
        private val showLockScreen = MutableLiveData<Boolean>()

        fun showLockScreen(): MutableLiveData<Boolean> = showLockScreen

        fun observe(activity: AppCompatActivity) {
            showLockScreen.observe(activity) { show ->
                if (show == true) {
                    showLockScreen.value = false
                    activity.startActivity(Intent(activity, UnlockAppOnResume2Activity::class.java))
                }
            }
        }
    }

    /**
     * Events about the app as a whole: systemDialogEvent is raised when a system dialog was closed
     * over the app.
     */
    class AppState {
        private val systemDialogEvent = MutableLiveData<Boolean>()

        fun getSystemDialogEvent(): MutableLiveData<Boolean> = systemDialogEvent
    }

    /**
     * Ad state of the splash and language screens; remote flags come from AppListManager.
     */
    class AdsManager(private val repository: AppListManager) {
        private val splashShown = MutableLiveData<Boolean>()
        private var languageNativeAd: NativeAd? = null
        private var languageAdLoading = false

        fun getSplashShown(): MutableLiveData<Boolean> = splashShown

        fun fetchRemoteConfig(activity: Activity, callback: (Boolean) -> Unit) =
            repository.fetchRemoteConfig(activity, callback)

        fun getLanguageNativeAd(): NativeAd? = languageNativeAd

        // The language screen shows the ad the splash loaded for it.
        val nativeAd: NativeAd?
            get() = languageNativeAd

        fun setLanguageNativeAd(ad: NativeAd?) {
            languageNativeAd = ad
        }

        fun setLanguageAdLoading(loading: Boolean) {
            languageAdLoading = loading
        }
    }
}
