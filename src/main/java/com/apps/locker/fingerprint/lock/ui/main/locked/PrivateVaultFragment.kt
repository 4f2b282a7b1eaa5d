/*
 * Shows a three-tab pager under a toolbar and puts an interstitial ad in front of leaving the
 * screen. When the view is created, it reads two remote ad flags from the view model's repository.
 * One flag decides whether to preload the interstitial. The other decides whether to load and bind
 * a native ad or hide the ad views. Both the toolbar up button and system back call
 * DialogHelper.showInterstitialAd with a callback that clears the stored ad and pops the
 * navigation back stack. The binding exists only between onCreateView and onDestroyView, so every
 * use goes through null-safe calls.
 */
package com.apps.locker.fingerprint.lock.ui.main.locked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.dialogs.DialogHelper
import app.gallery.PhotoGalleryFragment
import app.recordings.RecordingsFragment
import app.recordings.VaultFragment
import app.ui.BaseFragment
import app.ui.binding.TabbedPagerBinding
import app.util.NetworkChecker
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import androidx.activity.OnBackPressedCallback
import app.viewmodel.ext.FragmentViewModelKt
import app.locker.viewmodel.GalleryViewModel
import org.koin.androidx.viewmodel.ViewModelOwner

class PrivateVaultFragment : BaseFragment() {

    // View model scoped to the host activity
    private val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips synchronization, so the first access must stay on one
        // thread. The owner lambda calls requireActivity, which throws if the fragment is detached
        // when the model is first read in onViewCreated.
        FragmentViewModelKt.fragmentViewModel(this, null, { ViewModelOwner.from(requireActivity()) }, GalleryViewModel::class, null) as GalleryViewModel
    }
    /**
     * Filled by the load callback in onViewCreated and set back to null in both exit callbacks, so
     * an ad that has been passed on is not reused.
     */
    private var interstitialAd: InterstitialAd? = null
    private var binding: TabbedPagerBinding? = null
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TabbedPagerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. Late ad callbacks then reach null
        // through their ?. chains and change nothing.
        binding = null
    }

    /**
     * Accessors used by the anonymous back-press callback.
     */
    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        this.interstitialAd = interstitialAd
    }

    /**
     * Only the home (up) item is intercepted, and navigation happens inside the showInterstitialAd
     * callback. The method still returns the super result instead of consuming the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.let {
                DialogHelper.showInterstitialAd(it, interstitialAd) {
                    interstitialAd = null
                    NavHostFragment.findNavController(this@PrivateVaultFragment).popBackStack()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Page order fixes the tab indices: 0 is gallery, 1 is vault, 2 is recordings. Each title
     * comes from a string resource.
     */
    private fun setupViewPager() {
        binding?.let {
            val adapter = TabPagerAdapter(childFragmentManager)
            adapter.addFragment(PhotoGalleryFragment(), getString(R.string.gallery))
            adapter.addFragment(VaultFragment(), getString(R.string.vault))
            adapter.addFragment(RecordingsFragment(), getString(R.string.recordings))
            it.viewPager.setAdapter(adapter)
            // A limit of 1 keeps one page on each side of the current one. With three tabs,
            // selecting the middle tab keeps all three alive.
            it.viewPager.offscreenPageLimit = 1

            binding?.tabLayout.let { tab ->
                tab?.setupWithViewPager(it.viewPager)
            }
            // All three listener callbacks are empty, so page changes trigger nothing extra.
            it.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {}
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When galleryBP_Int is off, interstitialAd stays null and both exit paths hand null to
        // showInterstitialAd.
        if (viewModel.repository.getRemoteAdValues().galleryBP_Int.toShow) {
            activity?.let {
                DialogHelper.loadInterstitialAd(it, getString(R.string.admob_interstitial_id)) { _, interstitialAd ->
                    this@PrivateVaultFragment.interstitialAd = interstitialAd
                }
            }
        }
        (activity as HomeActivity).setSupportActionBar(binding?.toolbar)
        (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as HomeActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding?.toolbar?.setTitle(getString(R.string.private_vault))
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)
        setupViewPager()
        // Back press shows the interstitial before leaving the screen
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Registered with viewLifecycleOwner, so it is removed when the view is destroyed.
            // While it is active, default back handling is replaced, and the screen closes only
            // through popBackStack in the ad callback.
            override fun handleOnBackPressed() {
                activity?.let {
                    DialogHelper.showInterstitialAd(it, getInterstitialAd()) {
                        setInterstitialAd(null)
                        NavHostFragment.findNavController(this@PrivateVaultFragment).popBackStack()
                    }
                }
            }
        })
        // When offline, content, footer and container are hidden. When online, footer and
        // container are shown, and the content's visibility is left as it was.
        if (viewModel.repository.getRemoteAdValues().GalleryVault_Native.toShow) {
            if (!NetworkChecker.INSTANCE.isConnected()) {
                binding?.contentBinding?.root?.visibility = View.GONE
                binding?.footerBinding?.root?.visibility = View.GONE
                binding?.container?.visibility = View.GONE
            } else {
                binding?.footerBinding?.root?.visibility = View.VISIBLE
                binding?.container?.visibility = View.VISIBLE
            }
            // The native ad is requested whatever the connectivity result above.
            activity?.let {
                DialogHelper.loadNativeAd(it, getString(R.string.admob_native_id)) { _, nativeAd ->
                    activity?.let { currentActivity ->
                        DialogHelper.bindNativeAdView(
                            currentActivity,
                            binding?.root,
                            nativeAd,
                            binding?.contentBinding?.nativeAdView
                        )
                    }
                    // After the ad is bound, the footer is hidden while the content and container
                    // keep the visibility set above.
                    binding?.footerBinding?.root?.visibility = View.GONE
                }
            }
        } else {
            // With the flag off, all three ad areas are hidden and no native ad is requested.
            binding?.contentBinding?.root?.visibility = View.GONE
            binding?.footerBinding?.root?.visibility = View.GONE
            binding?.container?.visibility = View.GONE
        }
    }
}
