/*
 * Shows the settings screen inside a framed toolbar layout and manages its ads. onViewCreated sets
 * the binding's toolbar as HomeActivity's action bar with an up button, reads ad flags from the
 * shared view model's repository and starts loading the native and interstitial ads. The toolbar
 * up button and the system back button follow the same path: log the event, show the interstitial
 * through DialogHelper, then clear the ad reference and pop the navigation back stack.
 * interstitialAd is the state shared between the load callback and both back handlers.
 */
package com.apps.locker.fingerprint.lock.views

import app.dialogs.DialogHelper
import app.util.NetworkChecker
import app.ui.binding.FramedToolbarBinding
import app.locker.viewmodel.GalleryViewModel
import androidx.activity.OnBackPressedCallback
import app.viewmodel.ext.FragmentViewModelKt
import org.koin.androidx.viewmodel.ViewModelOwner
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.ads.interstitial.InterstitialAd

class SettingsFragment : Fragment() {
    private var binding: FramedToolbarBinding? = null
    /**
     * Stays null until the interstitial load callback stores an ad; the back handlers pass
     * whatever value it holds at that time.
     */
    var interstitialAd: InterstitialAd? = null


    // View model shared with the hosting activity
    private val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelKt.fragmentViewModel(this, null, { ViewModelOwner.from(requireActivity()) }, GalleryViewModel::class, null) as GalleryViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FramedToolbarBinding.inflate(inflater, container, false)


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setSupportActionBar(binding?.toolbar)

        (activity as HomeActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        (activity as HomeActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
        }

        // Needed so onOptionsItemSelected receives the android.R.id.home click from the up button.
        setHasOptionsMenu(true)
        val adValues = viewModel.repository.getRemoteAdValues()

        initAds(
            nativeAdId = getString(R.string.settings_NativeID_PROD),
            showNativeAd = adValues.Settings_Native.toShow,
            interstitialAdId = getString(R.string.settingsBP_intID_PROD),
            showInterstitialAd = adValues.settingsBP_Int.toShow
        )

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // enabled true makes it intercept every back press while the view exists.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    DialogHelper.logScreenEvent("SettingsFragment", "backPress")
                    activity?.let {
                        // Popping happens only in the completion callback, so navigation waits for
                        // the ad flow; clearing the field keeps the same ad from being shown
                        // twice.
                        DialogHelper.showInterstitialAd(it, interstitialAd) {
                            interstitialAd = null
                            NavHostFragment.findNavController(this@SettingsFragment).popBackStack()
                        }
                    }
                }
            })
        }

    }


    private fun initAds(
        nativeAdId: String,
        showNativeAd: Boolean,
        interstitialAdId: String,
        showInterstitialAd: Boolean
    ) {
        Log.d("TAG", "initAds: NativeID : $nativeAdId")
        Log.d("TAG", "initAds: IntID : $interstitialAdId")

        // Loading is asynchronous; a back press before the ad arrives passes null.
        if (showInterstitialAd) {
            activity?.let { activity ->
                DialogHelper.loadInterstitialAd(
                    activity,
                    interstitialAdId
                ) { _, ad ->
                    interstitialAd = ad
                }
            }
        }

        if (showNativeAd) {
            // Offline hides statusBar, navBar and rightFrame; online shows navBar and rightFrame
            // but leaves statusBar's visibility unchanged.
            if (!NetworkChecker.INSTANCE.isConnected()) {
                binding?.statusBar?.root?.visibility = View.GONE
                binding?.navBar?.root?.visibility = View.GONE
                binding?.rightFrame?.visibility = View.GONE
            } else {
                binding?.navBar?.root?.visibility = View.VISIBLE
                binding?.rightFrame?.visibility = View.VISIBLE
            }

            // The native ad load starts whether or not the device is connected.
            activity?.let { activity ->
                DialogHelper.loadNativeAd(
                    activity,
                    nativeAdId
                ) { _, ad ->
                    this@SettingsFragment.activity?.let { currentActivity ->
                        DialogHelper.bindNativeAdView(
                            currentActivity,
                            binding?.root,
                            ad,
                            binding?.statusBar?.nativeAdView
                        )
                    }
                    // Once an ad arrives it goes into statusBar's nativeAdView, and navBar is
                    // hidden.
                    binding?.navBar?.root?.visibility = View.GONE
                }
            }
        } else {
            binding?.navBar?.root?.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            DialogHelper.logScreenEvent("SettingsFragment", "backPress")
            activity?.let {
                // The navigated flag is not used; the back stack is popped either way.
                DialogHelper.showInterstitialAd(it, interstitialAd) { navigated ->
                    interstitialAd = null
                    NavHostFragment.findNavController(this@SettingsFragment).popBackStack()
                }
            }
            // Returning true consumes the up click so the default handling does not run.
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
