package com.apps.locker.fingerprint.lock.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.dialogs.DialogHelper
import app.locker.AppFilter
import app.onboarding.PermissionSetupDialog
import app.ui.binding.MainScreenBinding
import com.apps.locker.fingerprint.lock.R
import core.AppComponent

/**
 * The home screen (destination mainFragment): its sections open the apps list with the filter
 * they stand for, the vault, the intruder selfies and the settings; the toolbar's button opens the
 * settings drawer. Until the setup is complete and the lock service has its grants, it opens the
 * permission sheet over itself; back leaves the app.
 */
class HomeFragment : Fragment() {

    private var binding: MainScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        binding?.apply {
            toolbar.setNavigationOnClickListener { root.findViewById<DrawerLayout>(R.id.home_drawer).openDrawer(GravityCompat.START) }
            primaryCard.setOnClickListener { openApps(AppFilter.ShowAllApps) }
            labelNine.setOnClickListener { openApps(AppFilter.ShowLockedApps) }
            labelTen.setOnClickListener { openApps(AppFilter.ShowUserApps) }
            labelEleven.setOnClickListener { openApps(AppFilter.ShowSystemApps) }
            secondaryCard.setOnClickListener { activity?.let { DialogHelper.safeNavigate(it, R.id.privateVaultFragment) } }
            labelTwelve.setOnClickListener { activity?.let { DialogHelper.safeNavigate(it, R.id.settingsFragment) } }
            tertiaryCard.setOnClickListener { activity?.let { DialogHelper.safeNavigate(it, R.id.intruderFragment) } }
        }
        val component = AppComponent.getInstance()
        if ((!component.getSettings().isSetupDone() || !component.getPermissionChecker().hasPermission(context))
            && childFragmentManager.findFragmentByTag(PERMISSION_SHEET) == null
        ) {
            PermissionSetupDialog.newInstance().show(childFragmentManager, PERMISSION_SHEET)
        }
    }

    private fun openApps(type: AppFilter) {
        pageType = type
        activity?.let { DialogHelper.safeNavigate(it, R.id.installedAppsFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val PERMISSION_SHEET = "PermissionSetupDialog"

        // The filter of the apps list, chosen by the section that opened it.
        private var pageType = AppFilter.ShowAllApps

        @JvmStatic
        fun getPageType(): AppFilter = pageType
    }
}
