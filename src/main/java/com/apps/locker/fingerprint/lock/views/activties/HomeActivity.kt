/*
 * Hosts the main navigation graph and applies the saved app language before inflating its layout.
 * Startup reads the stored language, sets the layout and routes any nav_action extra to the
 * settings or intruder screen. It then wires the gallery view model, and intents that arrive later
 * are routed the same way. A static flag tracks whether the screen is in the foreground, and
 * destroying the screen marks the app as already used in Preferences.
 */
package com.apps.locker.fingerprint.lock.views.activties

import app.ui.BaseLockActivity
import android.app.ComponentCaller
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.apps.locker.fingerprint.lock.R
import app.util.FlavorConfig
import app.util.OverlayPermissionChecker
import app.dialogs.DialogHelper
import app.locker.Preferences
import app.locker.viewmodel.GalleryViewModel
import rom.permission.FloatPermissionManager
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class HomeActivity : BaseLockActivity() {

    /**
     * Assigned in onCreate after setContentView and null before that; the private setter keeps
     * replacement inside this activity.
     */
    var navController: NavController? = null
        private set


    // Resolved lazily from the dependency container, scoped to this activity
    val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, GalleryViewModel::class, null)
    }


    /**
     * Navigates only for "open_settings" or "open_intruder"; a null intent, a missing extra or any
     * other value leaves the current destination. It needs the nav host from the layout, so it can
     * run only after setContentView.
     */
    private fun handleNavigation(intent: Intent?) {
        intent?.let {
            val action = it.getStringExtra("nav_action")
            val navController = Navigation.findNavController(this, R.id.navHostFragment)

            when (action) {
                "open_settings" -> {
                    Log.d("vkklkl", "handleNavigation: settings")

                    navController.navigate(R.id.settingsFragment)
                }
                "open_intruder" -> {
                    Log.d("vkklkl", "handleNavigation: intruder")

                    navController.navigate(R.id.intruderFragment)
                }
            }
        }
    }


    companion object HomeCompanion {
        /**
         * Set true in onResume and cleared only in onDestroy, so isForeground stays true while the
         * activity is merely paused.
         */
        private var foreground = false

        val isForeground: Boolean
            get() {
                return foreground
            }

    }


    private fun checkLockState() {
        // Flavors that skip permission checks return before the overlay permission is read.
        if (FlavorConfig.skipPermissionCheck()) return
        var perm = OverlayPermissionChecker.INSTANCE.isOverlayPermissionGranted(this)
        if (!perm) {
            FloatPermissionManager
                .getInstance()
                .isSupported()
        }
    }

    fun getHomeViewModel(): GalleryViewModel = viewModel

    fun applyAppLocale() {
        var language: String =
            Preferences.getInstance(this)?.getString("selectedLanguage")!!
        Log.d("TAG", "setAppLocaleCodeCheck: $language")
        // An empty stored value falls back to English, so "" becomes "en".
        if (language == "" || language.isEmpty()) {
            language = Locale.ENGLISH.language // "en"
        }

        Timber.d("setAppLocale $language")
        try {
            val config: Configuration
            val res: Resources = resources
            val dm: DisplayMetrics = res.getDisplayMetrics()
            config = res.getConfiguration()
            // The code is lowercased before the Locale is built, so a stored "FR" gives locale fr;
            // a failure is only logged.
            config.setLocale(Locale(language.lowercase(Locale.getDefault())))
            res.updateConfiguration(config, dm)
        } catch (e: java.lang.Exception) {
            Timber.d("ExLanguageSet $e")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("HomeActivity", "onCreate:StartupActivity ")
        // Runs before setContentView so the layout is inflated from resources that already carry
        // the chosen locale.
        applyAppLocale()
        setContentView(R.layout.activity_host)
        handleNavigation(intent)
        navController = Navigation.findNavController(
            this,
            R.id.navHostFragment
        )

        viewModel.lockState().observe(this)
        // The installed apps are scanned once per start, for the apps list.
        viewModel.repository.loadAppsForOwner(this)
        checkLockState()
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any failure while saving the flag or clearing foreground is ignored.
            Preferences.getInstance(getContext()).putBoolean("AlreadyUsed", true)
            foreground = false
        } catch (e: Exception) {
        }
    }


    /**
     * The platform overload that also carries the caller routes the new intent's nav_action.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        handleNavigation(intent)
    }

    override fun onPause() {
        try {
            // Shared DialogHelper dialogs are dismissed on every pause, and a failure here still
            // lets super.onPause run.
            DialogHelper.getAlertDialog()?.dismiss()
            DialogHelper.getPermissionDialog()?.dismiss()
        } catch (e: Exception) {
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        foreground = true
    }


    override fun onNewIntent(intent: Intent) {
        // The view model is told about the new intent before the base class handles it.
        viewModel.newIntentEvent().value = true
        super.onNewIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true without adding items leaves the options menu empty.
        return true
    }


}
