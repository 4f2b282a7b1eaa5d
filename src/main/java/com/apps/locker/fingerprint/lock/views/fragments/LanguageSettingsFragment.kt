/*
 * Shows the language picker and saves the chosen language, alongside a native ad and an
 * interstitial ad used in the first-run flow. On view creation it writes the stored code back to
 * Preferences, starts loading an interstitial, sets up back handling and fills the list with the
 * saved language highlighted. Tapping a row only records a pending choice; Continue navigates
 * first, then saves the code and name and applies the locale through LocaleHelper. Both back and
 * Continue branch on the isFromSettings argument: from settings they just pop back, otherwise they
 * drive first-run navigation or a double-press exit.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.apps.locker.fingerprint.lock.R

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import app.locale.LocaleHelper
import app.util.LanguageList
import app.ui.binding.ImageButtonListBinding
import app.dialogs.DialogHelper
import app.adapter.LanguageListAdapter
import app.locker.Preferences
import ads.interstitial.InterstitialAdHolder
import app.model.Language
import app.locker.viewmodel.GalleryViewModel
import core.AppComponent

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.util.ArrayList
import java.util.Locale

class LanguageSettingsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; code outside onCreateView reaches it through safe calls.
     */
    private var binding: ImageButtonListBinding? = null
    private var adapter: LanguageListAdapter? = null
    /**
     * Pending choice from the list; while it is null, Continue leaves the stored language
     * unchanged.
     */
    private var selectedItem: Language? = null
    /**
     * Set by the first back press in exitOnBack and reset 2000 ms later; a press while it is true
     * finishes the activity.
     */
    private var backPressedOnce = false
    /**
     * Scoped to the hosting activity through Koin, so fragments in the same activity share one
     * instance; only its native ad is read here.
     */
    private val viewModel by sharedViewModel<GalleryViewModel>()
    /**
     * Falls back to "en" when nothing is stored and uses an empty country, so a stored "fr" yields
     * a locale whose language is "fr".
     */
    private fun getSavedLocale(context: Context): Locale {
        val prefs = Preferences.getInstance(context)
        val savedLanguage = prefs.getString("selectedLanguage") ?: "en"
        val savedLanguageName = prefs.getString("selectedLanguageName")
        return Locale(savedLanguage, "")
    }

    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageButtonListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When nothing is stored, this write persists the "en" default, so the later getString
        // with !! finds a value; any exception here is swallowed.
        try {
            val prefs = Preferences.getInstance(context)
            prefs?.putString(
                "selectedLanguage",
                context?.let { getSavedLocale(it) }?.language
            )

        } catch (e: Exception) {

        }
        // Load interstitial ad if not already loaded and not showing
        if (!InterstitialAdHolder.isAdShowing() && interstitialAd == null) {
            // The delivered ad is kept as is; showInterstitial shows it only when it is non-null
            // and no other interstitial is on screen.
            activity?.let { act ->
                DialogHelper.loadInterstitialAd(
                    act,
                    getString(R.string.ad_id_preference_screen)
                ) { success, ad ->
                    interstitialAd = ad
                }
            }
        }

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and does not pile up if the view is recreated.
        binding?.let { binding ->
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // From settings, back simply returns there; on first run the displayed
                        // flag is cleared and the double-press exit applies.
                        if (arguments?.getBoolean("isFromSettings") == true) {
                            NavHostFragment.findNavController(this@LanguageSettingsFragment).popBackStack()
                        } else {
                            Preferences.getInstance(context).putBoolean(
                                "LanguageDisplayed",
                                false
                            )
                            exitOnBack()
                        }
                    }
                })
            val languages = LanguageList.getLanguages()
            binding.itemList.layoutManager = LinearLayoutManager(context)
            adapter = LanguageListAdapter { position ->
                selectLanguage(languages, position)
            }

            binding.itemList.adapter = adapter
            // Highlights the stored code, then scrolls to the selected row so it is visible when
            // the screen opens.
            adapter?.selectByCode(Preferences.getInstance(context)?.getString("selectedLanguage")!!)
            binding.itemList.scrollToPosition(adapter?.getSelectedPosition()!!)
            populateNativeAd()

            binding.actionButton.setOnClickListener {
                onContinueClicked(it)
            }

            // Check ad availability using ViewModel
            binding?.frameContainer?.visibility = View.GONE
            // The frame stays hidden unless the shared view model already holds a native ad.
            if (viewModel.getAds().nativeAd!= null) {
                binding?.frameContainer?.visibility = View.VISIBLE
                populateAdView(viewModel.getAds().nativeAd,binding?.headerBar?.nativeAdView)
            }


        }

    }

    /**
     * Only records the choice and moves the highlight; nothing is saved until Continue. An
     * out-of-range position is caught, leaving the previous choice.
     */
    private fun selectLanguage(languages: ArrayList<Language>, position: Int) {
        try {
            val selectedLanguage = languages[position]
            selectedItem = selectedLanguage
            adapter?.selectByCode(selectedLanguage.code)
        } catch (e: Exception) {

        }
    }

    /**
     * Settings entry or finished setup pops back; otherwise first run moves to the setup prompt
     * and tries the interstitial. In every branch the displayed flag is set, and any picked
     * language is saved after navigation is requested.
     */
    private fun onContinueClicked(view: View?) {
        if (arguments?.getBoolean("isFromSettings") == true) {
            NavHostFragment.findNavController(this@LanguageSettingsFragment).popBackStack()
        } else if (AppComponent.getInstance().getSettings().isSetupDone()) {
            NavHostFragment.findNavController(this@LanguageSettingsFragment).popBackStack()
        } else {
            activity?.let {
                DialogHelper.safeNavigate(it, R.id.setupPromptFragment)
            }
            showInterstitial()
        }
        Preferences.getInstance(context).putBoolean("LanguageDisplayed", true)
        selectedItem?.let { saveLanguage(it) }
    }

    private fun saveLanguage(item: Language) {

        // Returns without saving when detached; code and name are stored before the locale built
        // from the code is applied.
        val context = context ?: return
        val fontPref = Preferences.getInstance(context).getString("isThemeEnable")
        Preferences.getInstance(context).putString("selectedLanguage", item.code)
        Preferences.getInstance(context).putString("selectedLanguageName", item.name)
        val locale = Locale(item.code, "")
        LocaleHelper.setLocale(locale, context)

    }

    /**
     * The first press shows a toast and arms the flag; a second press within 2000 ms finishes the
     * activity. Presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the toast
     * twice.
     */
    private fun exitOnBack() {
        if (backPressedOnce) {
            activity?.finish()
            return
        }

        backPressedOnce = true
        Toast.makeText(context, getString(R.string.back_press_text), Toast.LENGTH_SHORT).show()

        // Handler() binds to the calling thread's looper, the main thread here, so the reset runs
        // on the UI thread.
        Handler().postDelayed({ backPressedOnce = false }, 2000)
    }

    /**
     * Returns without doing anything when the view is gone or the shared view model has no native
     * ad.
     */
    private fun populateNativeAd() {
        if (binding == null) return
        val ad = viewModel.getAds().nativeAd ?: return
        populateAdView(ad,binding?.headerBar?.nativeAdView)

    }

    /**
     * Looks up the asset views under the header bar root and registers them on adViewRef before
     * setNativeAd. A missing call-to-action or icon becomes INVISIBLE, so it keeps its layout
     * space. Any exception, such as a missing view hit by !!, is swallowed.
     */
    fun populateAdView(ad: NativeAd?, adViewRef: NativeAdView?) {
        if (adViewRef == null || ad == null) return
        try {
            val adView = binding?.headerBar?.root!!
            adViewRef.mediaView = adView.findViewById(R.id.media_view)
            adViewRef.headlineView = adView.findViewById(R.id.native_ad_headline)
            adViewRef.callToActionView = adView.findViewById(R.id.native_ad_call_to_action)
            adViewRef.iconView = adView.findViewById(R.id.native_ad_app_icon)
            adViewRef.bodyView = adView.findViewById(R.id.native_ad_body)
            adViewRef.mediaView?.setOnHierarchyChangeListener(ImageScaleListener())
            (adViewRef.headlineView as TextView?)!!.text = ad.headline
            (adViewRef.bodyView as TextView?)!!.text = ad.body
            (adViewRef.headlineView as TextView?)!!.isSelected = true
            if (ad.callToAction == null) {
                adViewRef.callToActionView?.visibility = View.INVISIBLE
            } else {
                adViewRef.callToActionView?.visibility = View.VISIBLE
                (adViewRef.callToActionView as TextView?)!!.text = ad.callToAction
            }
            if (ad.icon == null) {
                adViewRef.iconView?.visibility = View.INVISIBLE
            } else {
                (adViewRef.iconView as ImageView?)!!.setImageDrawable(ad.icon?.drawable)
                adViewRef.iconView?.visibility = View.VISIBLE
            }
            binding?.frameContainer?.visibility = View.VISIBLE
            adViewRef.setNativeAd(ad)
            adViewRef.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Each ImageView the media view adds gets CENTER_INSIDE with adjustViewBounds, so a large
     * image shrinks to fit and keeps its aspect ratio.
     */
    private class ImageScaleListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                child.adjustViewBounds = true
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    }

    /**
     * The dismissal callback also calls this to drop a spent ad, so it is not shown again.
     */
    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    /**
     * Dismissal clears the ad and resets the shared impression flag; an impression or the show
     * event sets that flag to true.
     */
    private fun showInterstitial() {
        if (interstitialAd != null && !InterstitialAdHolder.isAdShowing()) {
            activity?.let { interstitialAd?.show(it) }
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    setInterstitialAd(null)
                    InterstitialAdHolder.setImpressionRecorded(false)
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                    InterstitialAdHolder.setImpressionRecorded(true)
                }
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    InterstitialAdHolder.setImpressionRecorded(true)
                }
            }
        }
    }

}
