/*
 * Runs the first-time setup screen: a ViewPager of setup pages plus a view model shared with the
 * activity, whose pattern-confirmed, next-page and finish events drive the pager and end setup.
 * onViewCreated wires things in a fixed order: presenter attach, tab build, page listener,
 * presenter start, then observers, all of which touch the pager binding. Setup ends by marking it
 * completed and then either popping the back stack or showing an interstitial whose callbacks
 * navigate to the start destination. A native ad is loaded into the layout only when the remote ad
 * values ask for it. The view model's setup and pattern flags are cleared when the fragment is
 * destroyed.
 */
package com.apps.locker.fingerprint.lock.views

import adapter.SetupPagerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import contract.SetupView
import core.AppComponent
import app.ui.binding.PageStepsBinding
import app.dialogs.DialogHelper
import org.koin.androidx.viewmodel.ViewModelOwner
import app.viewmodel.ext.FragmentViewModelKt
import pages.TabPage
import presenter.SetupPresenter
import fingerprint.AppStatusChecker
import fingerprint.ReadyState
import app.setup.ui.SetupPagerFragment
import app.theme.ThemeManager
import app.util.FlavorConfig
import app.util.NetworkChecker
import app.locker.viewmodel.GalleryViewModel

class SetupFragment : Fragment(), SetupView {

    // View model shared with the hosting activity
    private val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelKt.fragmentViewModel(this, null, { ViewModelOwner.from(requireActivity()) }, GalleryViewModel::class, null) as GalleryViewModel
    }

    /**
     * Created once and kept across view recreation, so setupTabs reuses the same page fragment
     * each time.
     */
    private var setupTab: SetupPagerFragment? = null

    private var adapter: SetupPagerAdapter? = null

    private var presenter: SetupPresenter? = null

    /**
     * True whenever the status is anything other than READY_FOR_USE; set in initialize.
     */
    private var fingerprintNotReady: Boolean = false

    /**
     * Null until onCreateView; the pager methods dereference it with !!, so they must run after
     * the view exists.
     */
    private var binding: PageStepsBinding? = null

    private var tabs: ArrayList<TabPage> = ArrayList()

    override fun onReset() {
    }

    /**
     * Called from initialize with FlavorConfig.getFlavorIcon() as the step; the body does nothing
     * with it.
     */
    override fun onStepChanged(step: Int) {
    }
    /**
     * The completed flag is saved before the ad-or-pop choice, so setup counts as finished
     * whichever path follows. Fingerprint is switched off first only when the status is
     * READY_FOR_USE.
     */
    fun finishSetup() {
        if (AppStatusChecker.getStatus(context) == ReadyState.READY_FOR_USE)
            ThemeManager.getInstance().setFingerprintEnabled(context, false)
        AppComponent.getInstance().getSettings().setSetupCompleted(true)

        if (viewModel.showAdOnFinish()) {
            showInterstitial()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Does nothing when the fragment has no activity, e.g. when the delayed call from the
     * interstitial arrives after detach.
     */
    fun navigateToStart(){
        activity?.let {
            DialogHelper.safeNavigate(it, R.id.start)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PageStepsBinding.inflate(inflater, container, false)

        return binding?.root
    }
    override fun onDestroy() {
        // Resetting both flags here means a later setup does not start with a stale started state
        // or a stale entered pattern.
        viewModel.setSetupStarted(false)
        viewModel.setPatternEntered(false)
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SetupPresenter().apply { attachView(this@SetupFragment) }
        initialize()
        setupPageListener()

        // Started only after initialize has built the tabs and adapter.
        presenter!!.start()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for a new view.
        viewModel.confirmedPattern().observe(viewLifecycleOwner) { onPatternConfirmed(it) }
        viewModel.nextPageEvent().observe(viewLifecycleOwner) { advanceTab(it) }
        viewModel.finishEvent().observe(viewLifecycleOwner) { onFinishRequested(it) }

        // Back presses are ignored while the setup is shown
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            }
        )
        // When the remote values do not ask for the setup native ad, the nav bar and frame
        // container are hidden and no ad is loaded.
        if (viewModel.repository.getRemoteAdValues().setup_Native.toShow) {

            // Offline, the search bar is hidden as well. Online, only the nav bar and frame are
            // shown, and the search bar keeps its layout visibility.
            if (!NetworkChecker.INSTANCE.isConnected()) {
                binding?.searchBar?.root?.visibility = View.GONE
                binding?.navBar?.root?.visibility = View.GONE
                binding?.frameContainer?.visibility = View.GONE
            }else{
                binding?.navBar?.root?.visibility = View.VISIBLE
                binding?.frameContainer?.visibility = View.VISIBLE
            }

            activity?.let { ctx ->
                val startupUnitId = getString(R.string.admob_native_id_start_5)
                // The success flag is not checked. Whatever nativeAd is passed is bound into the
                // search bar's ad view, and the nav bar is hidden in every case.
                DialogHelper.loadNativeAd(ctx, startupUnitId) { success, nativeAd ->
                    Log.d("TAG", "onViewCreatedAdLoadSetup: ")
                    activity?.let {
                        DialogHelper.bindNativeAdView(
                            it,
                            binding?.root,
                            nativeAd,
                            adView = binding?.searchBar?.nativeAdView
                        )
                    }
                    binding?.navBar?.root?.visibility = View.GONE
                }
            }
        }else{
            binding?.navBar?.root?.visibility = View.GONE
            binding?.frameContainer?.visibility = View.GONE
        }
    }

    /**
     * Every path ends in navigateToStart, so the user always leaves setup, with or without an ad.
     */
    private fun showInterstitial() {
        try{
            if(viewModel.interstitialAd() != null)
            {
                var interstitialAd = viewModel.interstitialAd()
                // The callback is set before show is called, so the dismiss and failure events
                // reach it.
                interstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent()
                        // Clearing the stored ad lets the view model hand out a new one later.
                        viewModel.updateInterstitialAd(null)
                        navigateToStart()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        // As after dismissal: the ad is dropped and the user leaves setup.
                        viewModel.updateInterstitialAd(null)
                        navigateToStart()
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        super.onAdImpression()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        super.onAdShowedFullScreenContent()
                        // Navigation is posted 250 ms after the ad appears, so setup is left while
                        // the ad is on screen. The dismiss callback later calls navigateToStart
                        // again.
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToStart()
                        }, 250)

                    }
                }
                // The ad is read again from the view model instead of the local copy, and
                // navigation still happens if it has become null.
                if(viewModel.interstitialAd() != null)
                {
                    activity?.let {
                        viewModel.interstitialAd()?.show(it)
                    }
                }else
                {
                    navigateToStart()

                }

            }else
            {
                navigateToStart()

            }
        }
        catch (ex: Exception)
        {
            // Any exception thrown while setting up or showing the ad still takes the user to the
            // start destination.
            navigateToStart()

        }
    }

    private fun initialize() {
        fingerprintNotReady = AppStatusChecker.getStatus(context) != ReadyState.READY_FOR_USE
        onStepChanged(FlavorConfig.getFlavorIcon())
        setupTabs()
    }
    /**
     * Acts only on a non-empty pattern while the pager is on its last page. With the single tab
     * built here, tabs.size - 1 is 0, so currentItem 0 passes the check. A null pattern throws at
     * !!.
     */
    private fun onPatternConfirmed(pattern: String?) {
        Log.d("TAG", "onPatternConfirmedCalledInSet: Main ")
        if (pattern!!.isNotEmpty()) {
            if (binding?.viewPager!!.currentItem >= tabs.size - 1) {
                if (AppStatusChecker.getStatus(context) == ReadyState.READY_FOR_USE) {
                    ThemeManager.getInstance().setFingerprintEnabled(context, false)
                }
                if (viewModel.showAdOnConfirm()) {
                    showInterstitial()
                } else {
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
        }
    }


    /**
     * The argument is ignored. ViewPager clamps the requested index to its last page, so with one
     * tab, 0 + 1 stays at 0 and the step indicator stays as it was.
     */
    private fun advanceTab(advance: Boolean?) {
        binding?.viewPager!!.setCurrentItem(binding?.viewPager?.currentItem!! + 1, true)
        if (binding?.viewPager?.currentItem!! > 0) binding?.stepIndicator?.visibility =
            View.VISIBLE
    }

    /**
     * The event value is not read; every emission finishes setup.
     */
    private fun onFinishRequested(finish: Boolean?) {
        finishSetup()

    }
    private fun setupTabs() {
        try {
            if (setupTab == null) {
                setupTab = SetupPagerFragment.newInstance()
            }

            // Rebuilt with each view, so the same tab is not added twice.
            tabs.clear()
            tabs.add(setupTab!!)

            // The activity's supportFragmentManager is used rather than childFragmentManager. If
            // the activity is not a FragmentActivity, fm!! throws, the catch swallows it, and the
            // pager is left without an adapter.
            val fm = (activity as? FragmentActivity)?.supportFragmentManager

            adapter = SetupPagerAdapter(fm!!).apply {
                // Page titles are 1-based: index 0 gets "Tab 1".
                tabs.forEachIndexed { index, tab -> addFragment(tab, "Tab ${index + 1}") }
            }
            binding?.viewPager!!.adapter = adapter
            // A limit equal to the tab count keeps every page alive off screen. With one tab, the
            // limit is 1.
            binding?.viewPager!!.offscreenPageLimit = tabs.size
        } catch (ex: Exception) {
        }
    }

    private fun setupPageListener() {
        binding?.viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                try {
                    // The newly selected page is told it is shown. Exceptions are printed, so a
                    // failing page does not stop paging.
                    tabs[position].onSelected()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
