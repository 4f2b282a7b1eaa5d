/*
 * Shows one filtered list of installed apps (all, locked, user or system), chosen by
 * HomeFragment.getPageType(), and sends each tapped row to LockHandler. onViewCreated builds the
 * list in setupList, loads the ads for that page type and subscribes to the shared view model's
 * permission result. A tap goes through onAppClick and handleLockApp, which shows a first-time
 * dialog or calls lockApp straight away. lockApp hands the entity to LockHandler, whose callback
 * reaches onLockResult: it then opens the permission sheet, requests notification permission, or
 * redraws the row. clickedPosition and pendingApp carry the tapped row and app across these
 * callbacks, and both back and up go through an interstitial before onBackNavigate pops the back
 * stack.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import app.adapter.AppListAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseFragment
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.database.model.AppEntity
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.apps.locker.fingerprint.lock.views.customviews.WrapContentLinearLayoutManager
import com.apps.locker.fingerprint.lock.views.customviews.searchbar.SimpleSearchView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import app.locker.AppFilter
import app.locker.KeyboardUtils
import app.ui.binding.ContentSearchBinding
import app.onboarding.PermissionSetupDialog
import display.DimensionUtils
import app.dialogs.DialogHelper
import glidemodel.AppIconModel
import lock.LockHandler
import app.util.NetworkChecker
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.locker.viewmodel.GalleryViewModel

/**
 * Implements AppListAdapter.AppClickListener so each adapter built in setupList can report row
 * taps back to this fragment.
 */
class InstalledAppsFragment : BaseFragment(), AppListAdapter.AppClickListener {



    /**
     * Set in onCreateView. All reads use safe calls except the RecyclerView setup in setupList,
     * which asserts it is non-null.
     */
    var binding : ContentSearchBinding? = null
        private set
    /**
     * Both are rebuilt on every setupList call. The adapter stays null when the page type matches
     * none of the four filters.
     */
    private var layoutManager : WrapContentLinearLayoutManager? = null
    private var adapter : AppListAdapter? = null

    /**
     * Created in onViewCreated. lockApp does nothing while this is still null.
     */
    private var lockHandler: LockHandler? = null
    /**
     * Holds the most recently created permission setup sheet. onLockResult makes a new instance
     * each time permissions are reported as needed.
     */
    private var bottomSheet: PermissionSetupDialog? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same repository and permission LiveData.
     */
    private val viewModel: GalleryViewModel by sharedViewModel()

    // ads variables
    var interstitialAd: InterstitialAd? = null

    // search view revealCenter offset
    private val offsetInDpx = 40
    /**
     * -1 means no row has been tapped yet. It is set in handleLockApp, and the permission
     * callbacks redraw only this row.
     */
    private var clickedPosition = -1
    /**
     * Last tapped app. onNotificationPermission locks it again when the shared permission result
     * turns true.
     */
    private var pendingApp:AppEntity? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. On grant it redraws the tapped row; on denial it does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission())
    {  result ->
        if (result) {
            if (clickedPosition != -1) {
                adapter?.notifyItemChanged(clickedPosition)
            }
        }
    }

    /**
     * The binding is kept for the view's lifetime so later callbacks can toggle views inside it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = ContentSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Required so that onCreateOptionsMenu runs and the search menu item gets wired.
        setHasOptionsMenu(true)

        // onback press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            // Tied to viewLifecycleOwner, so the callback is removed with the view. An open search
            // is closed first; only a second back press shows the interstitial and leaves the
            // screen.
            override fun handleOnBackPressed() {
                DialogHelper.logScreenEvent("AppList", "backPress")
                if (binding?.searchView?.isSearchOpen() == true) {
                    binding?.searchView?.closeSearch()
                }else{
                    activity?.let {
                        DialogHelper.showInterstitialAd(it, interstitialAd, ::onBackNavigate)
                    }
                }
            }
        })



        // Must be set before any tap reaches lockApp, which calls it through a safe call.
        lockHandler = LockHandler(context)
        AppIconModel.register(requireContext())
        context?.packageManager
        // Runs before the toolbar and ads setup so the adapter and empty-state views exist when
        // the later steps change visibility.
        setupList()

        (activity as HomeActivity).setSupportActionBar(binding?.toolbar)


         (activity as HomeActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
         (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
        // Each filter picks a native and an interstitial ad unit id from string resources and an
        // enabled flag from the repository's ad settings. For example, ShowLockedApps uses
        // lockedNative with lockApps_Native.toShow and lockAppsInt with lockAppsBP_Int.toShow, and
        // sets the locked-apps title.
        when(HomeFragment.getPageType()) {
            AppFilter.ShowAllApps -> {
                loadAds(getString(R.string.allApps), viewModel.getAppRepository().getAdSettings().allApps_Native.toShow,
                    getString(R.string.allAppsInt), viewModel.getAppRepository().getAdSettings().allAppsBP_Int.toShow)
                binding?.toolbar?.title = getString(R.string.all_apps)
            }

            AppFilter.ShowLockedApps -> {
                loadAds(getString(R.string.lockedNative), viewModel.getAppRepository().getAdSettings().lockApps_Native.toShow,
                    getString(R.string.lockAppsInt), viewModel.getAppRepository().getAdSettings().lockAppsBP_Int.toShow)
                binding?.toolbar?.title = getString(R.string.locked_apps)
            }

            AppFilter.ShowUserApps -> {
                loadAds(getString(R.string.userAppsNative), viewModel.getAppRepository().getAdSettings().userApps_Native.toShow,
                    getString(R.string.userAppsBC_Int), viewModel.getAppRepository().getAdSettings().userAppsBP_Int.toShow)
                binding?.toolbar?.title = getString(R.string.user_apps)
            }

            AppFilter.ShowSystemApps -> {
                loadAds(getString(R.string.systemAppsNative), viewModel.getAppRepository().getAdSettings().systemApps_Native.toShow,
                    getString(R.string.systemAppsBC_Int), viewModel.getAppRepository().getAdSettings().systemAppsBP_Int.toShow)
                binding?.toolbar?.title = getString(R.string.system_apps)
            }

            else -> {}
        }

        // Runs after loadAds. When offline, the search bar, nav bar and frame container are
        // hidden. When online, the nav bar and frame are shown again, and onNativeAdLoaded hides
        // the nav bar once its callback fires.
        if (!NetworkChecker.INSTANCE.isConnected()) {
            binding?.searchBar?.root?.visibility = View.GONE
            binding?.navBar?.root?.visibility = View.GONE
            binding?.frameContainer?.visibility = View.GONE
        } else {
            binding?.navBar?.root?.visibility = View.VISIBLE
            binding?.frameContainer?.visibility = View.VISIBLE
        }

        // Other screens publish the permission outcome through the shared view model, and a true
        // value resumes locking of pendingApp.
        viewModel.getPermissionResult().observe(viewLifecycleOwner, ::onNotificationPermission)
    }

    override fun onResume() {
        super.onResume()

    }


    // handling item click in default list
    override fun onAppClick(
        appEntity: AppEntity,
        position: Int,
    ) {
        Log.d("track", "handleLockApps: item clicked")
        // The position is the adapter position of the tapped row, and it is later used for
        // notifyItemChanged.
        handleLockApp(appEntity,position)


    }

    // Handlers
    private fun handleLockApp(entity: AppEntity, position: Int) {
         // Both values are stored before any dialog or callback, so the permission paths can find
         // the app and row after asynchronous steps.
         pendingApp = entity
        clickedPosition = position
        // Until the first lock is recorded in prefs, a custom dialog (type 6) comes before
        // locking. Its answer goes to onNewLockApp.
        if (!prefs.isFirstLockDone()) {
            Log.d("track", "handleLockApps: new")
            activity?.let {
                DialogHelper.showCustomDialog(it,  6) { accepted -> onNewLockApp(entity, accepted) }
            }
        } else {
            clickedPosition = position
            lockApp(entity)
        }
    }

    /**
     * When permissionsNeeded is true, the permission setup bottom sheet is shown. Otherwise, on Android 13+
     * notification permission is requested if missing, and the tapped row is redrawn once nothing
     * more is needed. Any exception here is swallowed, so the tap ends silently.
     */
    private fun onLockResult(appEntity:AppEntity,permissionsNeeded: Boolean, lockedCount:Int) {
        try {
            if (permissionsNeeded) {
                Log.d("track", "handleLockApps: show dialog")
                bottomSheet = PermissionSetupDialog.newInstance()
                if (!bottomSheet?.isAdded!!) {
                    bottomSheet?.show(childFragmentManager, "ModalBottomSheet")
                    Log.d("track", "handleLockApps: ModalBottomSheet")
                }
            } else {
                Log.d("track", "handleLockApps: else part")
                // Android 13 (API 33, TIRAMISU) is the first release where POST_NOTIFICATIONS is a
                // runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED -> {
                            // The grant or denial arrives in permissionLauncher's callback, which
                            // redraws the row on grant.
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }

                        else -> {

                            if (clickedPosition != -1) {
                                adapter?.notifyItemChanged(clickedPosition)
                            }

                        }
                    }
                } else {
                    // Below Android 13; no notification permission needed
                    if (clickedPosition != -1) {
                        adapter?.notifyItemChanged(clickedPosition)
                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * The callback's own entity, permission flag and count are forwarded to onLockResult, not the
     * argument given here.
     */
    private fun lockApp(appEntity: AppEntity) {
        lockHandler?.handleAppLock(
            appEntity,
        ) { entity, permissionsNeeded, lockedCount ->

            onLockResult(entity, permissionsNeeded, lockedCount)
        }
    }

    private fun onNewLockApp(entity: AppEntity, accepted: Boolean) {
        // Recording the first lock makes later taps in handleLockApp skip the dialog and call
        // lockApp directly.
        prefs.setFirstLockDone(true)
        lockApp(entity)
        Log.d("track", "handleLockApps: neww")
    }
    // native and interstitial ads
    private fun loadAds(
        nativeId: String,
        loadNative: Boolean,
        interstitialId: String,
        loadInter: Boolean
    ) {
        // Load interstitial ad if enabled
        if (loadInter) {
            // The ad is only requested here. The loaded instance arrives in onInterstitialLoaded
            // and is shown later from back or up.
            activity?.let { activity ->
                DialogHelper.loadInterstitialAd(activity, interstitialId, ::onInterstitialLoaded)
            }
        }
        if (loadNative) {
            activity?.let { activity ->
                DialogHelper.loadNativeAd(activity, nativeId, ::onNativeAdLoaded)
            }
        }else{
            // Without a native ad the nav bar is hidden, though the online branch in onViewCreated
            // shows it again afterwards.
            binding?.navBar?.root?.visibility = View.GONE
        }
    }
    private fun onInterstitialLoaded(adLoaded: Boolean, ad: InterstitialAd?) {
        // May be null when loading failed. DialogHelper.showInterstitialAd receives whatever is
        // stored here when the user goes back.
        interstitialAd = ad
    }

    private fun onNativeAdLoaded(adLoaded: Boolean, ad: NativeAd?) {
        // The ad is bound into the search bar's native ad view. The nav bar is hidden whether or
        // not the ad loaded.
        activity?.let { activity ->
            DialogHelper.bindNativeAdView(
                activity,
                binding?.root, ad, binding?.searchBar?.nativeAdView
            )
        }

        binding?.navBar?.root?.visibility = View.GONE
    }

    // set up list based on the selected filter
    private fun setupList() {
        layoutManager = WrapContentLinearLayoutManager(context)
        when (HomeFragment.getPageType()) {
            AppFilter.ShowLockedApps -> {

                // The locked list goes to the adapter as returned, without the isNeedLock marking
                // the other filters apply.
                val lockAppList = viewModel.getAppRepository().getLockedApps()
                Log.d("lockedapps", "initViews: ${prefs.getLockedPackages()}")
                Log.d("lockedapps", "initViews: ${prefs.getLockedPackages().size}")


                adapter = AppListAdapter(this)
                adapter?.setAppList(lockAppList)

                // Empty list: the end animation, the "no apps" text and contentLayout are shown.
                // Otherwise the start animation and the search hint are shown and contentLayout is
                // hidden. The other three filters repeat this rule.
                if (lockAppList.isEmpty()) {
                    binding?.apply {
                        lottieStart.visibility = View.INVISIBLE
                        lottieEnd.visibility = View.VISIBLE
                        emptyText.text =  getString(R.string.no_apps_installed_on_your_phone)
                        contentLayout.visibility = View.VISIBLE
                    }


                }else{
                    binding?.apply {
                        lottieStart.visibility = View.VISIBLE
                        lottieEnd.visibility = View.INVISIBLE
                        emptyText.text =   getString(R.string.search_apps_hint)
                        contentLayout.visibility = View.GONE
                    }

                }


            }

            AppFilter.ShowAllApps -> {

                val allAppsList = viewModel.getAppRepository().getAllApps()

                // Each entity's isNeedLock is set from whether its package name is in prefs'
                // locked packages, which are read once per entity.
                allAppsList.forEach { appEntity ->
                    appEntity.isNeedLock = prefs.getLockedPackages().contains(appEntity.packageName)
                }

                adapter = AppListAdapter(this)
                // The adapter receives the result of a second getAllApps call, not the allAppsList
                // marked above.
                adapter?.setAppList(viewModel.getAppRepository().getAllApps())

                if (allAppsList.isEmpty()) {
                    binding?.apply {
                        lottieStart.visibility = View.INVISIBLE
                        lottieEnd.visibility = View.VISIBLE
                        emptyText.text =   getString(R.string.no_apps_installed_on_your_phone)
                        contentLayout.visibility = View.VISIBLE
                    }


                }else{
                    binding?.apply {
                        lottieStart.visibility = View.VISIBLE
                        lottieEnd.visibility = View.INVISIBLE
                        emptyText.text =   getString(R.string.search_apps_hint)
                        contentLayout.visibility = View.GONE
                    }

                }

            }

            AppFilter.ShowUserApps -> {
                    val userAppsList = viewModel.getAppRepository().getUserApps()

                    // Same marking as for all apps, but the marked list itself is passed to the
                    // adapter.
                    userAppsList.forEach { appEntity ->
                        appEntity.isNeedLock = prefs.getLockedPackages().contains(appEntity.packageName)
                    }

                    adapter = AppListAdapter(this)
                    adapter?.setAppList(userAppsList)

                if (userAppsList.isEmpty()) {
                    binding?.apply {
                        lottieStart.visibility = View.INVISIBLE
                        lottieEnd.visibility = View.VISIBLE
                        emptyText.text =   getString(R.string.no_apps_installed_on_your_phone)
                        contentLayout.visibility = View.VISIBLE
                    }


                }else{
                    binding?.apply {
                        lottieStart.visibility = View.VISIBLE
                        lottieEnd.visibility = View.INVISIBLE
                        emptyText.text =   getString(R.string.search_apps_hint)
                        contentLayout.visibility = View.GONE
                    }

                }



                }

            AppFilter.ShowSystemApps -> {
                val systemAppData =  viewModel.getAppRepository().getSystemApps()

                // System apps get the same isNeedLock marking from the locked package set.
                systemAppData.forEach { appEntity ->
                    appEntity.isNeedLock = prefs.getLockedPackages().contains(appEntity.packageName)
                }

                adapter = AppListAdapter(this)
                adapter?.setAppList(systemAppData)

                if (systemAppData.isEmpty()) {
                    binding?.apply {
                        lottieStart.visibility = View.INVISIBLE
                        lottieEnd.visibility = View.VISIBLE
                        emptyText.text =   getString(R.string.no_apps_installed_on_your_phone)
                        contentLayout.visibility = View.VISIBLE
                    }


                }else{
                    binding?.apply {
                        lottieStart.visibility = View.VISIBLE
                        lottieEnd.visibility = View.INVISIBLE
                        emptyText.text =   getString(R.string.search_apps_hint)
                        contentLayout.visibility = View.GONE
                    }

                }


            }

            else -> {}
        }

        // setup RecyclerView
        binding?.resultsList!!.apply {
            // The this@ qualifier is needed because inside apply, layoutManager and adapter would
            // resolve to the RecyclerView's own properties.
            layoutManager = this@InstalledAppsFragment.layoutManager
            adapter = this@InstalledAppsFragment.adapter
        }
    }

    // Handle interstitial ad dismissal
    private fun onBackNavigate(adLoaded: Boolean) {
        // Drops the ad reference once the show flow reports back, then pops this screen. The
        // adLoaded flag is not used.
        interstitialAd = null
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onNotificationPermission(result: Boolean?) {
        // The result is asserted non-null, so a null emission throws here. Only true re-runs
        // lockApp for the last tapped app.
        if (result!!) {
            pendingApp?.let { lockApp(it) }
        }
    }

    /**
     * Connects the search view to the toolbar menu item and filters the app list.
     *
     * @param searchMenuItem Search Button in ToolBar
     */
    private fun setupSearch(searchMenuItem: MenuItem?) {

        // add menu item
        binding?.searchView?.apply {

            // apply menu item with Search function
            if (searchMenuItem != null)
                // Links the search view to the toolbar item so tapping the item opens the search.
                setMenuItem(searchMenuItem)

            // add Search Expand listener
            setOnSearchViewListener(object : SimpleSearchView.OnSearchViewListener {
                // While searching, overlayFrame scrolls off and re-enters on any upward scroll. If
                // its layout params are not AppBarLayout.LayoutParams, the cast fails and the
                // exception is swallowed.
                override fun onSearchOpened() {
                    try {
                        (binding?.overlayFrame?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

                    } catch (_: Exception) {
                    }
                }

                // On close the overlay is pinned again with SCROLL_FLAG_NO_SCROLL, under the same
                // swallowed-cast rule.
                override fun onSearchClosed() {
                    try {
                        (binding?.overlayFrame?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

                    } catch (_: Exception) {
                    }
                }

                override fun onSearchStarted() {}
                override fun onSearchEnded() {}
            })

            setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
                override fun onSuggestionClick(): Boolean {
                    return false
                }

                // After filtering, a size of 0 switches to the end animation with the no-match
                // text. Returning false leaves further handling to the search view.
                override fun onQueryTextChange(newText: String): Boolean {
                    adapter?.filter(newText)
                    Log.d(this@InstalledAppsFragment.tag, "onQueryTextChange: first : ${adapter?.currentList?.size}")
                    if (adapter?.currentList?.size == 0 ) {
                        binding?.lottieStart?.visibility = View.GONE
                        binding?.lottieEnd?.visibility = View.VISIBLE
                        binding?.emptyText?.text = getString(R.string.matching_apps_text)
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    try {
                        // Submit repeats the filter and empty-state check, then hides the keyboard
                        // from the search view's root view.
                        adapter?.filter(query)
                        Log.d(this@InstalledAppsFragment.tag, "onQueryTextChange: second : ${adapter?.currentList?.size}")



                        if (adapter?.currentList?.size == 0 ) {
                            binding?.lottieStart?.visibility = View.GONE
                            binding?.lottieEnd?.visibility = View.VISIBLE
                            binding?.emptyText?.text = getString(R.string.matching_apps_text)
                        }
                        // Hide keyboard when user submits
                        binding?.searchView?.rootView?.let { rootView ->
                            KeyboardUtils.hideKeyboard(rootView)
                        }

                        // Both the normal path and the catch path return true, so a submit is
                        // always reported as handled.
                        return true // Consumes the event
                    } catch (_: Exception) {
                        return true // Still consume the event to prevent crash
                    }
                }


            })

            // Moves the reveal animation's center left by offsetInDpx dp, converted to pixels for
            // the current activity, so the circle starts nearer the search icon.
            val revealCenter = revealAnimationCenter
            activity?.let {
                revealCenter.x -= DimensionUtils.dpToPx(offsetInDpx, it)
            }
        }
    }

    /**
     * The search item is forced visible after inflation and then wired by setupSearch, so search
     * wiring happens each time the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.settings_menu, menu)

        // Ensure the search item is visible
        menu.findItem(R.id.search_button).isVisible = true
        setupSearch(menu.findItem(R.id.search_button))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow follows the same interstitial-then-pop path as the back press
            // callback.
            android.R.id.home -> {
                activity?.let { activity ->
                    DialogHelper.showInterstitialAd(
                        activity,
                        interstitialAd,
                        ::onBackNavigate
                    )
                }
            }
        }

        // Returns the superclass result, so the home item is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val pageType = "TYPE_PAGE_APPS"

    }


}
