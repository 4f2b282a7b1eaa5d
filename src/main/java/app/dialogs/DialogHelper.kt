/*
 * Builds and shows the app's dialogs, runs runtime permission requests through a custom dialog and
 * TedPermission, loads and binds Google Mobile Ads interstitial and native ads, and launches
 * navigation, store and email intents, all as top-level Activity extensions. Private module-level
 * fields hold the dialog currently shown by each family of functions, so a new call replaces the
 * previous reference and later dismissals act on whatever the field holds then. Permission
 * requests flow from requestStoragePermission or requestCameraPermission, through the check
 * functions, into showPermissionDialog, and end in TedPermission or a settings screen.
 * Interstitials flow from loadInterstitialAd to showInterstitialAd, which shows a waiting dialog
 * for 1500 ms, shows the ad, and dismisses the waiting dialog once the ad appears. The
 * DialogHelper object forwards static calls, including from Java, to these functions.
 */
package app.dialogs

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.normal.TedPermission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.service.AppCheckServices
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.skydoves.powerspinner.PowerSpinnerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import ads.interstitial.InterstitialAdUtils

import app.locker.MediaType
import app.locker.apps.AppListManager
import app.locker.PermissionType
import app.locker.Preferences
import app.recordings.ActivityUtilsKt

import analytics.AnalyticsLogger

import java.util.ArrayList
import media.MediaItem

/**
 * Shared by showCustomDialog, showSpinnerInputDialog, showResultDialog, showDialog and
 * showGuideDialog; each call overwrites it, and rateAppOnStore cancels whatever it holds.
 */
private var alertDialog: AlertDialog? = null
/**
 * The dialog most recently created by showPermissionDialog; readable from outside, for example
 * through DialogHelper.getPermissionDialog, but only assigned in this file.
 */
var permissionDialog: Dialog? = null
    private set
/**
 * Set by showInterstitialAd to the waiting dialog that showAdDialog hands back, so the ad
 * callbacks can dismiss it once the ad shows or fails to show.
 */
private var adDialog: Dialog? = null
/**
 * The waiting dialog built by showAdDialog; its isShowing state is what keeps a second waiting
 * dialog from opening on top of the first.
 */
private var loadingDialog: AlertDialog? = null

/**
 * Creates a fresh ProgressDialog with the wait message and stores it in the activity's
 * progressDialog so the activity can dismiss it later; errors while showing are only printed.
 */
fun HomeActivity.showProgressDialog(isDeleted: Boolean) {
    try {
        val loadingDialog = ProgressDialog(this)
        progressDialog = loadingDialog
        loadingDialog.setMessage(getString(R.string.message_please_wait))
        loadingDialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Asks for confirmation in a result dialog and, on confirmation, has the repository move the given
 * media files; positiveCallBack runs only when that move reports at least one file.
 */
fun HomeActivity.showDeleteConfirmDialog(
    mediaObjList: ArrayList<MediaItem>,
    positiveCallBack: () -> Unit
) {
    // Uses the default cancel label of showResultDialog; the cancel button passes false, which
    // this lambda ignores.
    showResultDialog(
        getString(R.string.f_confirm_delete_title),
        getString(R.string.f_confirm_delete_item_message),
        getString(R.string.ok)
    ) { confirmed ->
        if (confirmed) {
            ActivityUtilsKt.runIfAlive(this) {
                viewModel.repository
                    .moveOriginalFiles(mediaObjList) { files ->
                        Log.d("TAG", "deleteOriginalFilesDialog: ${files?.size}")
                        // A null or empty list from moveOriginalFiles skips positiveCallBack, so
                        // the caller only refreshes after something was actually moved.
                        if (!files.isNullOrEmpty()) {
                            positiveCallBack()
                        }
                    }
            }
        }
    }
}

/**
 * Marks the user as already rated, opens an email composer addressed to the feedback address, and
 * finishes the calling activity.
 */
fun Activity.sendFeedbackEmail(rating: Float) {
    try {
        // The flag is written before the intent starts, so it stays set even when no email app can
        // handle the intent and the exception is swallowed.
        Preferences.getInstance(this).putBoolean("isAlreadyRated", true)
        // Create the Intent for sending email
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email; with
            // no such app, startActivity throws and the catch leaves the activity open.
            data = "mailto:".toUri() // Ensure this is an email app
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.app_feedback_email))
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback For App Locker"
            )
            putExtra(
                Intent.EXTRA_TEXT,
                ""
            ) // Leave empty for the user to write their feedback
        }
        startActivity(intent) // Start the email app
        // Runs only after startActivity returned without throwing.
        finish() // Close the current activity
    } catch (_: Exception) {
    }
}

/**
 * Returns the shared dialog field; it may already be dismissed, so check isShowing before relying
 * on it.
 */
fun getAlertDialog(): AlertDialog? {
    return alertDialog
}

/**
 * The waiting dialog stored by showInterstitialAd, or null before the first interstitial was
 * shown.
 */
fun getAdDialog(): Dialog? {
    return adDialog
}

/**
 * Loads one interstitial ad and reports the outcome once: true with the ad on success, false with
 * null on failure; the ad is not shown here and is meant to go to showInterstitialAd.
 */
fun Activity.loadInterstitialAd(adUnitId: String, loadCallback: (Boolean, InterstitialAd?) -> Unit) {
    val adRequest = AdRequest.Builder().build()
    InterstitialAd.load(
        this,
        adUnitId,
        adRequest,
        object : InterstitialAdLoadCallback() {
            // Runs on the SDK's callback, so loadCallback gets a ready ad that has not been
            // displayed yet.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("AdLoaded :", " ")
                loadCallback(true, interstitialAd) // Ad loaded successfully
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("AdFailedToLoad :", " " + adError.message)
                loadCallback(false, null) // Ad failed to load
            }
        }
    )
}

/**
 * Loads one native ad, keeps it in InterstitialAdUtils through onNativeAdLoaded, and reports
 * through loadCallback; nothing is bound to a view here.
 */
fun Activity.loadNativeAd(admobId: String, loadCallback: (Boolean, NativeAd?) -> Unit) {
    // The forNativeAd handler only stores the ad; the listener below is what reports to
    // loadCallback.
    val adLoader = AdLoader.Builder(this, admobId)
        .forNativeAd { nativeAd ->
            onNativeAdLoaded(this, nativeAd)
        }.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(VideoOptions.Builder().build())
                .build()
        )
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                loadCallback(false, null) // Ad failed to load
                Log.d("hghghghg", "onAdFailedToLoad: failed")
                Log.d("TAG", "onAdFailedToLoad: ${p0.message}")
                super.onAdFailedToLoad(p0)
            }

            override fun onAdLoaded() {
                Log.d("hghghghg", "onAdLoaded: loaded")
                AnalyticsLogger.log("CallForNativeBannerAd loaded ")
                // Passes whatever InterstitialAdUtils holds at this moment rather than an ad from
                // this load, so the value is null if onNativeAdLoaded dropped the ad because the
                // activity was going away.
                loadCallback(true, InterstitialAdUtils.getNativeAd()) // Ad loaded successfully
                super.onAdLoaded()
            }
        }).build()
    // loadAd asks for a single ad; loadNativeBannerAd uses loadAds with a count instead.
    adLoader.loadAd(AdRequest.Builder().build())
}

/**
 * Keeps at most one native ad alive in InterstitialAdUtils: the previous one is destroyed before
 * the new one is stored.
 */
private fun onNativeAdLoaded(activity: Activity, nativeAd: NativeAd) {
    // An activity that is destroyed, finishing or being recreated cannot show the ad, so it is
    // destroyed at once and the stored ad is left as it was.
    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
        nativeAd.destroy()
        return
    }
    val currentNativeAd = InterstitialAdUtils.getNativeAd()
    // Destroying the old ad releases its resources; it must not be bound to a view afterwards.
    currentNativeAd?.destroy()
    InterstitialAdUtils.setNativeAd(nativeAd)
}

/**
 * Logs a screen name and then an event tag through AnalyticsLogger's chained calls.
 */
fun logScreenEvent(scrName: String, eventTag: String) {
    AnalyticsLogger.screen(scrName)
        .event(eventTag)
}

/**
 * Calls back true at once when CAMERA is granted; otherwise a true canRequestPermission result selects
 * request type 0 and false selects type 1 in showPermissionDialog.
 */
fun Activity.checkCameraPermission(callBack: (Boolean) -> Unit) {
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        callBack.invoke(true)
    } else {
        // Permission is not granted, we may need to request or show rationale
        if (TedPermissionUtil.canRequestPermission(
                this, Manifest.permission.CAMERA
            )
        ) {
            // Show the custom permission dialog with the rationale
            showPermissionDialog(
                PermissionType.Camera,
                0
            ) { isGranted ->
                callBack.invoke(isGranted)

            }
        } else {
            // Show the custom permission dialog for the denied case
            showPermissionDialog(
                PermissionType.Camera,
                1
            ) { isGranted ->
                callBack.invoke(isGranted)
            }
        }
    }
}

/**
 * Checks all-files access and calls back true when it is already held; otherwise opens
 * showPermissionDialog with type 2, which leads to the system all-files access screen.
 */
fun Activity.checkManageStoragePermission(callBack: (Boolean) -> Unit) {
    // Set false at the start of every check; requestStoragePermission sets it back to true from
    // its callback, so it stays false on any path where the callback is not invoked.
    AppCheckServices.setFlowActive(false)
    // Check if the manage storage permission is already granted
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        callBack.invoke(true)
    } else {
        // Environment.isExternalStorageManager exists only from Android 11 (API 30);
        // requestStoragePermission calls this function only on those versions.
        if (!Environment.isExternalStorageManager()) {

            showPermissionDialog(
                PermissionType.Storage,
                2
            ) { isGranted ->
                callBack.invoke(isGranted)
            }
        } else {
            // checkSelfPermission can report the special permission as not granted even when
            // all-files access is on, so this second check decides.
            callBack.invoke(true)
        }
    }
}

/**
 * The pre-Android 11 storage path: true at once when READ_EXTERNAL_STORAGE is granted, otherwise
 * the permission dialog with type 0 when TedPermission says it may be requested, or type 1 for the
 * denied case.
 */
fun Activity.checkReadStoragePermission(callBack: (Boolean) -> Unit) {
    // Cleared here and restored to true by requestStoragePermission's callback once an answer
    // arrives.
    AppCheckServices.setFlowActive(false)
    // Check if the read external storage permission is already granted below R
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        callBack.invoke(true)
    } else {
        // A true result picks the request dialog (type 0), a false one the dialog that sends the
        // user to app settings (type 1).
        if (TedPermissionUtil.canRequestPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            showPermissionDialog(
                PermissionType.Storage,
                0
            ) { isGranted ->
                callBack.invoke(isGranted)
            }
        } else {
            // Show the custom permission dialog for the denied case
            showPermissionDialog(
                PermissionType.Storage,
                1
            ) { isGranted ->
                callBack.invoke(isGranted)
            }
        }
    }
}

/**
 * Wires the headline, call-to-action, body and media views of adView and fills them from nativeAd.
 * adView must be non-null with a TextView headline view, because the first cast throws otherwise
 * and this function has no catch. adLayout is not read.
 */
@SuppressLint("SetTextI18n")
fun Activity.bindNativeAdView(
    adLayout: View?,
    nativeAd: NativeAd?,
    adView: NativeAdView?
) {
    // Find and set the media view
    val mediaView: MediaView? = adView?.findViewById(R.id.media_view)
    // The media view is registered even when it is null, which clears any media view set earlier.
    adView?.mediaView = mediaView
    // Image children that the SDK adds to the media view are set to keep their aspect ratio and
    // fit inside it, instead of being stretched or cropped.
    mediaView?.setOnHierarchyChangeListener(
        object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                try {
                    if (child is ImageView) {
                        child.adjustViewBounds = true
                        child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                } catch (_: Exception) {

                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })


    // Set headline view
    adView?.headlineView = adView?.findViewById(R.id.ad_headline)
    // Set CTA view
    adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
    // Set body view
    adView?.bodyView = adView?.findViewById(R.id.ad_body)
    // Populate the ad views with content from the native ad
    (adView?.headlineView as TextView).text = nativeAd?.headline

    // Handle headline visibility
    if (nativeAd?.headline == null) {
        // INVISIBLE rather than GONE keeps the slot's space, so the ad layout does not shift when
        // an asset is missing.
        adView.headlineView?.visibility = View.INVISIBLE
    } else {
        adView.headlineView?.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
    }

    // Handle CTA visibility
    if (nativeAd?.callToAction == null) {
        adView.callToActionView?.visibility = View.INVISIBLE
    } else {
        adView.callToActionView?.visibility = View.VISIBLE
        (adView.callToActionView as TextView).text = nativeAd.callToAction
    }

    // Handle body visibility
    if (nativeAd?.body == null) {
        adView.bodyView?.visibility = View.INVISIBLE
    } else {
        adView.bodyView?.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }

    // Associate the native ad with the view
    nativeAd?.let { adView.setNativeAd(it) }

    // Ensure the ad view is visible
    if (adView.visibility == View.GONE) {
        // setNativeAd runs only after every asset view is assigned, so the views are registered
        // with the ad; the ad view is then forced visible in case the layout started it as GONE.
        adView.visibility = View.VISIBLE
    }
}

/**
 * Same binding as bindNativeAdView plus an app icon, with the media view optional: a layout
 * without a media view leaves adView.mediaView unchanged. adView must be non-null and its headline
 * view a TextView, or the cast throws.
 */
@SuppressLint("SetTextI18n")
fun Activity.bindNativeAdViewWithIcon(
    adLayout: View?,
    nativeAd: NativeAd?,
    adView: NativeAdView?
) {
    // Set headline view
    adView?.headlineView = adView?.findViewById(R.id.ad_headline)

    // Set CTA view
    adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)

    // Set icon view
    adView?.iconView = adView?.findViewById(R.id.ad_app_icon)

    // Set body view
    adView?.bodyView = adView?.findViewById(R.id.ad_body)

    // Set media view
    val mediaView: MediaView? = adView?.findViewById(R.id.media_view)
    // Only a layout that contains a media view gets the listener that sets image children to fit
    // inside it.
    if (mediaView != null) {
        adView.mediaView = mediaView
        mediaView.setOnHierarchyChangeListener(
            object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    try {
                        if (child is ImageView) {
                            child.adjustViewBounds = true
                            child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                    } catch (_: Exception) {

                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })

    }

    // Set headline text and visibility
    (adView?.headlineView as TextView).text = nativeAd?.headline
    if (nativeAd?.headline == null) {
        adView.headlineView?.visibility = View.INVISIBLE
    } else {
        adView.headlineView?.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
    }

    // Set CTA visibility
    if (nativeAd?.callToAction == null) {
        adView.callToActionView?.visibility = View.INVISIBLE
    } else {
        adView.callToActionView?.visibility = View.VISIBLE
        (adView.callToActionView as TextView).text = nativeAd.callToAction
    }

    // Set icon visibility and load image using Glide
    if (nativeAd?.icon == null) {
        adView.iconView?.visibility = View.INVISIBLE
    } else {
        // Glide is given the application context, so the icon load is not tied to the activity's
        // lifecycle; the icon's drawable is loaded directly into the icon ImageView.
        Glide.with((adView.iconView as ImageView).context.applicationContext)
            .load(nativeAd.icon?.drawable)
            .into(adView.iconView as ImageView)
        adView.iconView?.visibility = View.VISIBLE
    }

    // Set body visibility
    if (nativeAd?.body == null) {
        adView.bodyView?.visibility = View.INVISIBLE
    } else {
        adView.bodyView?.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }

    // Associate the native ad with the view
    nativeAd?.let { adView.setNativeAd(it) }

    // Make the ad view visible
    if (adView.visibility == View.GONE) {
        adView.visibility = View.VISIBLE
    }
}

/**
 * Marks the app as rated, opens the store page for this package, cancels the shared dialog and
 * finishes the activity; any failure, such as no app handling the link, is swallowed before finish
 * runs.
 */
fun Activity.rateAppOnStore() {
    try {
        Preferences.getInstance(this).putBoolean("isAlreadyRated", true)
        // The URL is built from packageName, so it always points at the installed package.
        val mUri = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
        val intent = Intent(Intent.ACTION_VIEW, mUri)
        // Cancels the shared alertDialog before the activity finishes, so the dialog is not left
        // attached to a finishing window.
        if (!isFinishing && alertDialog != null) {
            alertDialog?.cancel()
        }
        startActivity(intent)
        finish()
    } catch (_: Exception) {

    }
}

/**
 * Navigates with HomeActivity's navController only when the id is known and is not the graph's
 * start destination; other activities and unknown ids do nothing.
 */
fun Activity.safeNavigate(actionId: Int) {
    try {
        // Any activity that is not HomeActivity yields a null controller, and the call becomes a
        // no-op.
        val navController = (this as? HomeActivity)?.navController
        val graph = navController?.graph

        if (navController != null && graph != null) {
            // Navigates when the id is an action of the current destination or a destination of
            // the graph, and differs from the graph's start destination.
            val isAction = navController.currentDestination?.getAction(actionId) != null
            // Example: an id that is neither an action of the current destination nor a node of
            // the graph is only logged; the start destination's id is refused even though findNode
            // would find it.
            if ((isAction || graph.findNode(actionId) != null) && graph.startDestination != actionId) {
                navController.navigate(actionId)
            } else {
                Log.e("safeNavigate", "Navigation action not found or already on destination")
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows a small waiting dialog and, 1500 ms later, hands it to callback; a call while the previous
 * one is still showing returns at once and never runs callback.
 */
fun Activity.showAdDialog(callback: (AlertDialog) -> Unit) {
    try {
        // Only a showing dialog blocks the call; a dismissed one is simply replaced below.
        if (loadingDialog != null) {
            if (loadingDialog?.isShowing == true && loadingDialog!!.isShowing) {
                return
            }
        }

        val builder =
            AlertDialog.Builder(this, R.style.AppThemeWithCorner)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.layout_dialog_ad, null)
        builder.setView(dialogView)

        // The new dialog replaces the field, so isShowing checks and later dismissals apply to it.
        loadingDialog = builder.create()
        loadingDialog?.setContentView(dialogView)
        loadingDialog?.setCanceledOnTouchOutside(true)
        loadingDialog?.setCancelable(true)
        loadingDialog?.setOnKeyListener { dialogInterface: DialogInterface?, keycode: Int, keyEvent: KeyEvent? ->
            false
        }
        // These calls come after the earlier true settings and win, so back presses and outside
        // taps do not close the waiting dialog.
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        // Only show dialog if activity is still active
        if (!isFinishing) {
            // A finishing activity gets no dialog shown, but the window is still sized and
            // callback still runs after the delay.
            loadingDialog?.show()
        }

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val layoutParams = loadingDialog?.window?.attributes
        // Example: on a 1080 px wide screen the dialog becomes 432 px wide; a null window throws
        // here and the catch prints it, so callback is never scheduled.
        layoutParams!!.width = (screenWidth * 0.4).toInt() // 40% of screen width
        loadingDialog?.window?.attributes = layoutParams
        loadingDialog?.window?.setGravity(Gravity.CENTER)
        loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Delay for 1500 ms and then perform actions
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            // Reads the field when the delay ends, so it hands over whatever waiting dialog is
            // stored at that moment.
            loadingDialog?.let {
                callback(it)
            }
        }, 1500)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Requests one native ad, binds it with its icon into adView, slides adView up from the bottom
 * within adLayout, and reports success; failures report false with null.
 */
fun Activity.loadNativeBannerAd(
    adLayout: View?,
    adView: NativeAdView?,
    admobId: String,
    loadCallback: (Boolean, NativeAd?) -> Unit
) {
    // Success is reported from this handler, not from the listener's onAdLoaded, which only logs
    // to analytics.
    val adLoader = AdLoader.Builder(this, admobId)
        .forNativeAd { nativeAd ->
            try {
                Log.d("TAG", "showAdmobBannerCalledd: $adView")
                // Binding and the slide animation need both views; with either one null the ad is
                // still reported as loaded, just not shown.
                if (adLayout != null && adView != null) {
                    bindNativeAdViewWithIcon(
                        adLayout, nativeAd, adView
                    )

                    // A 250 ms Slide from the bottom aimed only at adView; beginDelayedTransition
                    // animates the visibility changes made after it in this pass.
                    val transition: Transition = Slide(Gravity.BOTTOM)
                    transition.addTarget(adView)
                    transition.duration = 250
                    TransitionManager.beginDelayedTransition(
                        adLayout as ViewGroup?,
                        transition
                    )
                    if (adView.visibility == View.GONE) {
                        adView.visibility = View.VISIBLE
                    }
                }
                // Ensure the ad view is visible
                adView?.visibility = View.VISIBLE
                // An exception while binding skips this line, and loadCallback is then never
                // called for this load.
                loadCallback(true, nativeAd) // Ad loaded successfully

            } catch (_: Exception) {
            }

        }.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
        )
        .withAdListener(object : AdListener() {
            // Calls back false exactly once for a failed load, before passing the error to the
            // base class.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                loadCallback(false, null) // Ad failed to load
                super.onAdFailedToLoad(p0)
            }

            override fun onAdLoaded() {
                AnalyticsLogger.log("CallForNativeBannerAd loaded ")
                super.onAdLoaded()
            }
        }).build()
    // Asks for exactly one ad, so the forNativeAd handler runs at most once per call.
    adLoader.loadAds(AdRequest.Builder().build(), 1)
}

/**
 * Shows a loaded interstitial after the 1500 ms waiting dialog. callBack receives true on every
 * path that invokes it: null ad, failure to show, shown, or an exception. Nothing is reported when
 * the ad is dismissed.
 */
fun Activity.showInterstitialAd(
    ad: InterstitialAd?,
    callBack: (Boolean) -> Unit
) {
    try {
        // A null ad, such as one from a failed loadInterstitialAd, skips the waiting dialog and
        // calls back straight away.
        if (ad != null) {
            // The callback is set before show, so no display event is missed.
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    //Invoke callback on ad showing full screen content fail
                    callBack.invoke(true)
                    // The waiting dialog closes here too, as when the ad shows.
                    getAdDialog()?.dismiss()

                }

                override fun onAdImpression() {
                    super.onAdImpression()

                }

                // The caller resumes as soon as the ad covers the screen, not when the user closes
                // it.
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()

                    // Called before the waiting dialog is dismissed, so the caller's code runs
                    // while the dialog is still held.
                    callBack.invoke(true)


                    try {
                        val loadingDialog = getAdDialog()
                        if (loadingDialog != null) {
                            loadingDialog.dismiss()
                        }
                    } catch (_: Exception) {

                    }


                }
            })
            // The waiting dialog is stored in adDialog before show, so both display callbacks can
            // find and dismiss it.
            showAdDialog { waitingDialog ->
                adDialog = waitingDialog
                ad.show(
                    this
                )
            }
        } else {
            // A null ad still reports true, so callers continue their flow without an ad.
            callBack.invoke(true)
        }
    } catch (e: java.lang.Exception) {

        // Any exception while setting up the ad also reports true, keeping the caller's flow
        // moving.
        callBack.invoke(true)
    }
}

/**
 * Shows one of several fixed dialog layouts chosen by requestType and reports the button pressed:
 * true for the allow button and false for cancel. The chosen layout must contain both buttons, or
 * the lookups throw and the catch drops the dialog silently.
 */
fun Activity.showCustomDialog(
    requestType: Int, dismissCallBack: (Boolean) -> Unit
) {
    try {
        // Create an AlertDialog Builder
        val builder =
            AlertDialog.Builder(this, R.style.AppThemeWithCorner)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View
        //alert dialog layout id decided by request type argument
        dialogView = when (requestType) {
            // Types 0 to 7 map to their own layouts except 2, which like any other unlisted value
            // falls to the agreement layout.
            0 -> inflater.inflate(
                R.layout.dialog_request_permission, null
            )

            1 -> inflater.inflate(
                R.layout.dialog_permission_denied, null
            )

            3 -> inflater.inflate(
                R.layout.dialog_delete, null
            )

            4 -> inflater.inflate(
                R.layout.dialog_delete_confirm, null
            )

            5 -> inflater.inflate(
                R.layout.dialog_remove_video_from_album, null
            )

            6 -> inflater.inflate(
                R.layout.dialog_request_granted, null
            )

            7 -> inflater.inflate(
                R.layout.dialog_import_caution, null
            )

            else -> inflater.inflate(
                R.layout.dialog_agreement, null
            )
        }

        // Set the custom view for the dialog
        builder.setView(dialogView)

        // Create the AlertDialog
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(false)


        // The dialog is shown before its window is resized, because the width is set through the
        // window's attributes.
        if (alertDialog != null) {
            if (!isFinishing && alertDialog != null) {
                alertDialog?.show()
            }

            // Get the screen width programmatically
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Set the desired width as a percentage of the screen width (90%)
            val layoutParams = alertDialog?.window?.attributes
            // Example: a 1080 px wide screen gives a 972 px dialog; the transparent background
            // lets the layout's own rounded shape show.
            layoutParams!!.width = (screenWidth * 0.9).toInt() // 90% of screen width
            alertDialog?.window?.attributes = layoutParams
            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Show the custom dialog
            alertDialog?.show()
        }

        // The allow control is a FrameLayout and cancel is a button, so every layout listed above
        // must use these ids with these types.
        val positiveButton = dialogView.findViewById<FrameLayout>(R.id.btn_allow_dialog)
        val negativeButton =
            dialogView.findViewById<AppCompatButton>(R.id.btn_cancel_dialog)


        // Set OnClickListener for the positive button
        positiveButton.setOnClickListener {
            // Dismisses through the shared field, which by the time of the click may hold a dialog
            // opened by a later call.
            alertDialog?.dismiss()

            // Callback function invoke with true
            dismissCallBack.invoke(true)
        }

        // Set OnClickListener for the negative button
        negativeButton.setOnClickListener {
            alertDialog?.dismiss()
            // Callback function invoke with false
            dismissCallBack.invoke(false)
        }

    } catch (_: Exception) {

    }

}

/**
 * Shows a dialog with a spinner and a text field and reports true with the chosen item and the
 * typed text, or false with two empty strings on cancel.
 */
fun Activity.showSpinnerInputDialog(
    title: String,
    hintText: String,
    actionButtonTitle: String,
    cancelButtonTitle: String,
    dismissCallBack: (Boolean, String, String) -> Unit
) {
    try {
        // Create an AlertDialog Builder
        val builder =
            AlertDialog.Builder(this, R.style.AppThemeWithCorner)
        val inflater: LayoutInflater = layoutInflater
        // The layout must provide the spinner, both buttons, the title and the answer field with
        // these ids and types.
        val dialogView: View = inflater.inflate(R.layout.s_dialog, null)


        // Set the custom view for the dialog
        builder.setView(dialogView)

        // Create the AlertDialog
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(false)


        if (alertDialog != null) {
            // Dismissing the dialog that was just created and then showing it leaves it showing,
            // unless the activity is finishing.
            alertDialog?.dismiss()
            if (!isFinishing && alertDialog != null) {
                alertDialog?.show()
            }
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val layoutParams = alertDialog?.window?.attributes
            layoutParams!!.width = (screenWidth * 0.9).toInt() // 90% of screen width
            alertDialog?.window?.attributes = layoutParams
            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The selected text starts empty and changes only when the user picks an item, so an
        // untouched spinner reports an empty string.
        val powerSpinnerView = dialogView.findViewById<PowerSpinnerView>(R.id.spinner)
        val actionButton = dialogView.findViewById<AppCompatButton>(R.id.btn_action_dialog)
        val cancelButton = dialogView.findViewById<AppCompatButton>(R.id.btn_cancel_dialog)
        val titleView = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val etvSecurityAnswer = dialogView.findViewById<EditText>(R.id.et_security_answer)
        // Initial text
        var selectedText = ""

        // Value object to store selected item
        powerSpinnerView.setOnSpinnerItemSelectedListener<String> { oldInd, oldItem, newInd, newItem ->
            selectedText = newItem
        }
        // The strings are applied after the dialog is shown, so they replace the layout's defaults
        // on screen.
        cancelButton.text = cancelButtonTitle
        titleView.text = title
        etvSecurityAnswer.hint = hintText
        actionButton.text = actionButtonTitle
        // Set OnClickListener for the positive button
        actionButton.setOnClickListener {
            // The text is read at click time, so it holds what the user typed last.
            alertDialog?.dismiss()

            // Callback function invoke with true
            dismissCallBack.invoke(
                true, selectedText, etvSecurityAnswer.text.toString()
            )
        }

        // Set OnClickListener for the negative button
        cancelButton.setOnClickListener {
            // Cancel always reports empty values, whatever was entered.
            alertDialog?.dismiss()
            // Callback function invoke with false
            dismissCallBack.invoke(false, "", "")
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Shows a titled result message with an action and a cancel button, reporting true or false; the
 * cancel label defaults to the app's cancel string.
 */
fun Activity.showResultDialog(
    title: String,
    resultString: String,
    actionButtonTitle: String,
    cancelButtonTitle: String = getString(R.string.cancel),
    dismissCallBack: (Boolean) -> Unit
) {
    try {

        Log.d("TAG", "showLockedDialogChecl: $resultString")
        // Create an AlertDialog Builder
        val builder =
            AlertDialog.Builder(this, R.style.AppThemeWithCorner)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.result_dialog, null)


        // Set the custom view for the dialog
        builder.setView(dialogView)

        // Create the AlertDialog
        alertDialog = builder.create()
        alertDialog?.setCanceledOnTouchOutside(false)


        // Ensure dialog dismiss if already open
        if (alertDialog != null) {
            // Dismisses the freshly created dialog before showing it, so exactly one show happens,
            // and only when the activity is not finishing.
            alertDialog?.dismiss()
            if (!isFinishing && alertDialog != null) {
                alertDialog?.show()
            }

            // Get the screen width programmatically
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Set the desired width as a percentage of the screen width (90%)
            val layoutParams = alertDialog?.window?.attributes
            // Example: a 1080 px wide screen gives a 972 px dialog.
            layoutParams!!.width = (screenWidth * 0.9).toInt() // 90% of screen width
            alertDialog?.window?.attributes = layoutParams
            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The action label goes on the btnAction text view, while clicks are taken by the
        // btn_allow_dialog frame around it.
        val positiveButton = dialogView.findViewById<FrameLayout>(R.id.btn_allow_dialog)
        val negativeButton =
            dialogView.findViewById<AppCompatButton>(R.id.btn_cancel_dialog)
        val titleView = dialogView.findViewById<TextView>(R.id.tv_result_title)
        val result = dialogView.findViewById<TextView>(R.id.tvResult)
        val btnAction = dialogView.findViewById<TextView>(R.id.btnAction)
        negativeButton.text = cancelButtonTitle
        titleView.text = title
        result.text = resultString
        btnAction.text = actionButtonTitle

        // Set OnClickListener for the positive button
        positiveButton.setOnClickListener {
            // The dialog is dismissed before the callback, so a callback that opens another dialog
            // is not covered by this one.
            alertDialog?.dismiss()

            // Callback function invoke with true
            dismissCallBack.invoke(true)
        }

        // Set OnClickListener for the negative button
        negativeButton.setOnClickListener {
            alertDialog?.dismiss()
            // Callback function invoke with false
            dismissCallBack.invoke(false)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Shows the custom permission dialog. permissionRequestType picks its text and button action: 0
 * asks for the permission, 1 sends the user to app settings, 2 opens the all-files access screen;
 * the other types have no branch in the text setup below.
 */
fun Activity.showPermissionDialog(
    permissionType: PermissionType,
    permissionRequestType: Int,
    permissionCallBack: (Boolean) -> Unit,
) {
    try {
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.permission_dialog, null)
        // A new Dialog replaces the shared field each time, so the previous permission dialog is
        // no longer reachable through it.
        permissionDialog = Dialog(this)
        // Set the custom view for the dialog

        permissionDialog?.setContentView(dialogView)
        if (permissionDialog != null) {
            if (!isFinishing) {
                permissionDialog?.show()
            }
            // Get the screen width programmatically
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Set the desired width as a percentage of the screen width (88%)
            val layoutParams = permissionDialog?.window?.attributes
            // Example: a 1080 px wide screen gives a 950 px dialog, since 950.4 is truncated.
            layoutParams!!.width = (screenWidth * 0.88).toInt() // 88% of screen width
            permissionDialog?.window?.attributes = layoutParams
            permissionDialog?.window?.setGravity(Gravity.CENTER)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.show()
        }
        // Outside taps close the dialog without calling permissionCallBack.
        permissionDialog?.setCanceledOnTouchOutside(true)
        val positiveButton = dialogView.findViewById<FrameLayout>(R.id.btn_grant_permission)
        val title = dialogView.findViewById<TextView>(R.id.tv_permission_title)
        val message = dialogView.findViewById<TextView>(R.id.tv_dialog_message)
        // Type 1 sets only the title and keeps the layout's default message; type 2 sets only the
        // message and keeps the layout's default title.
        when (permissionRequestType) {
            0 -> {
                title.text = getString(R.string.alert_storage_permission_title)
                if (permissionType == PermissionType.Storage) {
                    message.text =
                        getString(R.string.alert_storage_permission_mesaage)
                } else if (permissionType == PermissionType.Camera) {
                    message.text =
                        getString(R.string.alert_camera_permission_mesaage)
                }
            }

            // The button handler recognises the denied case by this exact title text.
            1 -> {
                title.text =
                    getString(R.string.alert_permission_denied_title)
            }

            // Any type other than Storage gets the camera message here.
            2 -> {
                if (permissionType == PermissionType.Storage) {
                    message.text =
                        getString(R.string.alert_media_permission_mesaage)
                } else {
                    message.text =
                        getString(R.string.alert_camera_permission_mesaage)
                }
            }
        }

        if (permissionDialog != null && !isFinishing) {
            permissionDialog?.dismiss()
            permissionDialog?.show()
        }
        // The dialog closes on every path that reaches a request, and the outcome reaches
        // permissionCallBack only through the TedPermission branch at the end.
        positiveButton.setOnClickListener {
            // Type 2 leaves through the all-files access screen, and permissionCallBack is not
            // called on that path.
            if (permissionRequestType == 2) {
                try {
                    // The package: URI opens the access screen for this app directly instead of
                    // the list of all apps.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data =
                        Uri.parse(
                            String.format(
                                "package:%s",
                                applicationContext.packageName
                            )
                        )
                    // The result is delivered to the activity's onActivityResult under this
                    // request code, not to permissionCallBack.
                    startActivityForResult(intent, 2296)
                    if (permissionDialog != null && !isFinishing) {
                        permissionDialog?.dismiss()
                    }
                    // Returning here skips the TedPermission request below; if the intent throws,
                    // the handler falls through to the denied check and then TedPermission.
                    return@setOnClickListener

                } catch (_: Exception) {
                }
            }
            // Denied dialog leads to the app settings
            if (title.text == getString(R.string.alert_permission_denied_title)) {
                // In this function only type 1 sets this title, so the app's settings screen opens
                // and permissionCallBack is not called.
                try {
                    permissionDialog?.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)

                } catch (_: Exception) {

                }
                return@setOnClickListener
            }
            // Types 0 and 2 when the settings intent failed, and any type whose title differs from
            // the denied title, end here with a TedPermission request.
            try {
                permissionDialog?.dismiss()
                if (permissionType == PermissionType.Storage) {
                    // From Android 13 (API 33) storage access is requested as three media
                    // permissions; earlier versions ask for READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // TedPermission runs the system request and calls exactly one of these two
                        // listener methods, which forward true or false.
                        TedPermission.create().setPermissionListener(object : PermissionListener {
                            override fun onPermissionGranted() {
                                permissionCallBack.invoke(true)
                            }

                            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                                permissionCallBack.invoke(false)
                            }
                        }).setDeniedMessage(R.string.permission_denied_message)
                            .setPermissions(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ).check()
                    } else {
                        TedPermission.create().setPermissionListener(object : PermissionListener {
                            override fun onPermissionGranted() {
                                permissionCallBack.invoke(true)
                            }

                            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                                permissionCallBack.invoke(false)
                            }
                        }).setDeniedMessage(R.string.permission_denied_message)
                            .setPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ).check()
                    }
                } else if (permissionType == PermissionType.Camera) {

                    // A PermissionType other than Storage or Camera requests nothing and never
                    // calls back.
                    TedPermission.create().setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted() {
                            permissionCallBack.invoke(true)
                        }

                        override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                            permissionCallBack.invoke(false)
                        }
                    }).setDeniedMessage(R.string.permission_denied_message)
                        .setPermissions(
                            Manifest.permission.CAMERA
                        ).check()
                }
            } catch (_: Exception) {

            }

            // Dismisses again after the request has been started; the dialog was already dismissed
            // at the top of this block.
            if (permissionDialog != null && !isFinishing) {
                permissionDialog?.dismiss()
            }
        }


    } catch (_: Exception) {

    }
}

/**
 * Chooses the storage check for the Android version: all-files access from Android 11 (API 30),
 * READ_EXTERNAL_STORAGE before it; the flow flag is set back to true before the result is passed
 * on.
 */
fun Activity.requestStoragePermission(callBack: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        checkManageStoragePermission {
            AppCheckServices.setFlowActive(true)
            callBack.invoke(it)
        }
    } else {
        checkReadStoragePermission {
            AppCheckServices.setFlowActive(true)
            callBack.invoke(it)
        }
    }
}

/**
 * Same as showProgressDialog with a different wait string; it also replaces the activity's
 * progressDialog.
 */
fun HomeActivity.showLoadingDialog() {
    try {
        val loadingDialog = ProgressDialog(this)
        progressDialog = loadingDialog
        loadingDialog.setMessage(getString(R.string.please_wait))
        loadingDialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Forwards directly to checkCameraPermission with the same callback contract.
 */
fun Activity.requestCameraPermission(callBack: (Boolean) -> Unit) {
    checkCameraPermission {
        callBack.invoke(it)
    }
}

/**
 * A plain message dialog; the negative button is left out when negativeText is null. The callback
 * gets true from the positive button and false from the negative one.
 */
fun showDialog(
    activity: Activity,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String? = null,
    dismissCallBack: (Boolean) -> Unit
) {
    try {
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText) { _, _ -> dismissCallBack.invoke(true) }
        // Without a negative button, and with the dialog not cancelable, the positive button is
        // the only way to close it.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> dismissCallBack.invoke(false) }
        }
        // Stored in the shared field, so rateAppOnStore or a later dialog call acts on this
        // dialog.
        alertDialog = builder.create()
        if (!activity.isFinishing) {
            alertDialog?.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Plays the Lottie animation stored in rawRes in a dialog that closes with OK.
 */
fun Activity.showGuideDialog(rawRes: Int) {
    // Any failure, such as an unusable animation resource, is printed and no dialog appears.
    try {
        val animationView = LottieAnimationView(this)
        animationView.setAnimation(rawRes)
        // The animation loops until the dialog is closed.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.playAnimation()
        // A null listener still lets the OK button close the dialog, because AlertDialog dismisses
        // itself after a button press.
        alertDialog = AlertDialog.Builder(this)
            .setView(animationView)
            .setPositiveButton(R.string.ok, null)
            .create()
        if (!isFinishing) {
            alertDialog?.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Lists the files just deleted from the vault, one per line.
 */
fun Activity.showFilesResultDialog(files: List<MediaItem>, dismissCallBack: (Boolean) -> Unit) {
    // Uses the default cancel label; the callback reports which button was pressed.
    showResultDialog(
        getString(R.string.files_deleted),
        files.joinToString("\n") { it.filePath ?: "" },
        getString(R.string.ok),
        dismissCallBack = dismissCallBack
    )
}

/**
 * Entry points for callers that name the helper (DialogHelper.x(activity, ...)), from Kotlin and
 * Java alike; each one runs the function above of the same job.
 */
object DialogHelper {
    @JvmStatic
    fun getAlertDialog(): AlertDialog? = app.dialogs.getAlertDialog()

    /**
     * Returns the last permission dialog, whether or not it is still showing.
     */
    @JvmStatic
    fun getPermissionDialog(): Dialog? = permissionDialog

    /**
     * No-op for activities other than HomeActivity, as in the extension function.
     */
    @JvmStatic
    fun safeNavigate(activity: Activity, actionId: Int) = activity.safeNavigate(actionId)

    // Splash routes go through actions, which safeNavigate accepts as well as destinations.
    @JvmStatic
    fun navigate(activity: Activity, actionId: Int) = activity.safeNavigate(actionId)

    /**
     * Kotlin default arguments are not seen by Java here, so Java callers must pass negativeText
     * explicitly, null included.
     */
    @JvmStatic
    fun showDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String? = null,
        dismissCallBack: (Boolean) -> Unit
    ) = app.dialogs.showDialog(activity, title, message, positiveText, negativeText, dismissCallBack)

    /**
     * The message and the detail line share the text area; the callback reports the choice.
     */
    @JvmStatic
    fun showConfirmationDialog(
        activity: Activity,
        title: String,
        message: String,
        confirmText: String,
        detailText: String,
        dismissCallBack: (Boolean) -> Unit
    ) = activity.showResultDialog(title, "$message\n\n$detailText", confirmText) { confirmed ->
        // Only a confirmation is passed on: cancelling leaves everything as it is.
        if (confirmed) dismissCallBack(true)
    }

    /**
     * requestType selects the layout as in the extension function, with unlisted values falling to
     * the agreement layout.
     */
    @JvmStatic
    fun showCustomDialog(activity: Activity, requestType: Int, dismissCallBack: (Boolean) -> Unit) =
        activity.showCustomDialog(requestType, dismissCallBack)

    /**
     * Java callers have to pass the cancel label, because the default lives only on the Kotlin
     * extension function.
     */
    @JvmStatic
    fun showResultDialog(
        activity: Activity,
        title: String,
        resultString: String,
        actionButtonTitle: String,
        cancelButtonTitle: String,
        dismissCallBack: (Boolean) -> Unit
    ) = activity.showResultDialog(title, resultString, actionButtonTitle, cancelButtonTitle, dismissCallBack)

    // The message is the input's hint; the callback gets the choice and the two entries.
    @JvmStatic
    fun showSpinnerInputDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        dismissCallBack: (Boolean, String, String) -> Unit
    ) = activity.showSpinnerInputDialog(title, message, positiveText, negativeText, dismissCallBack)

    /**
     * Calls back true at once when the camera permission is already granted.
     */
    @JvmStatic
    fun requestCameraPermission(activity: Activity, callBack: (Boolean) -> Unit) =
        activity.requestCameraPermission(callBack)

    // The vault's add buttons: the picker hides media of the type chosen here.
    @JvmStatic
    fun openMediaPicker(activity: Activity, repository: AppListManager, type: MediaType) {
        // The type is written before navigating, so the picker reads it when it opens.
        repository.mediaType = type
        activity.safeNavigate(R.id.customGalleryFragment)
    }

    /**
     * isDeleted is passed along unchanged.
     */
    @JvmStatic
    fun showProgressDialog(activity: HomeActivity, isDeleted: Boolean) = activity.showProgressDialog(isDeleted)

    /**
     * positiveCallBack runs only when the repository reports a non-empty list of moved files.
     */
    @JvmStatic
    fun showDeleteConfirmDialog(activity: HomeActivity, mediaObjList: ArrayList<MediaItem>, positiveCallBack: () -> Unit) =
        activity.showDeleteConfirmDialog(mediaObjList, positiveCallBack)

    /**
     * Logs through AnalyticsLogger without needing an activity.
     */
    @JvmStatic
    fun logScreenEvent(scrName: String, eventTag: String) = app.dialogs.logScreenEvent(scrName, eventTag)

    /**
     * The loaded ad is meant for showInterstitialAd.
     */
    @JvmStatic
    fun loadInterstitialAd(activity: Activity, adUnitId: String, loadCallback: (Boolean, InterstitialAd?) -> Unit) =
        activity.loadInterstitialAd(adUnitId, loadCallback)

    /**
     * Every call that reaches the callback passes true.
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, ad: InterstitialAd?, callBack: (Boolean) -> Unit) =
        activity.showInterstitialAd(ad, callBack)

    /**
     * The callback receives the ad held in InterstitialAdUtils when loading ends.
     */
    @JvmStatic
    fun loadNativeAd(activity: Activity, adUnitId: String, loadCallback: (Boolean, NativeAd?) -> Unit) =
        activity.loadNativeAd(adUnitId, loadCallback)

    // The splash's full-screen ad is an ordinary native ad.
    @JvmStatic
    fun loadFullScreenNativeAd(activity: Activity, adUnitId: String, loadCallback: (Boolean, NativeAd?) -> Unit) =
        activity.loadNativeAd(adUnitId, loadCallback)

    /**
     * Success is reported only after binding; with null views it still reports true.
     */
    @JvmStatic
    fun loadNativeBannerAd(
        activity: Activity,
        adLayout: View?,
        adView: NativeAdView?,
        adUnitId: String,
        loadCallback: (Boolean, NativeAd?) -> Unit
    ) = activity.loadNativeBannerAd(adLayout, adView, adUnitId, loadCallback)

    /**
     * adView must be non-null with a TextView headline view, or binding throws.
     */
    @JvmStatic
    fun bindNativeAdView(activity: Activity, adLayout: View?, nativeAd: NativeAd?, adView: NativeAdView?) =
        activity.bindNativeAdView(adLayout, nativeAd, adView)

    /**
     * Same binding as bindNativeAdView, under another name.
     */
    @JvmStatic
    fun populateNativeAd(activity: Activity, adLayout: View?, nativeAd: NativeAd?, adView: NativeAdView?) =
        activity.bindNativeAdView(adLayout, nativeAd, adView)
}
