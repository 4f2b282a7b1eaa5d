/*
 * Builds the drawer settings screen from an XML preference resource and reacts to changes in the
 * default SharedPreferences through one key-dispatching listener. The listener is attached in
 * onResume and removed in onPause, so it only sees changes made while the screen is in front. Many
 * handlers open dialogs whose callbacks write the outcome back into the same switch, which
 * persists it and can fire the listener again for that key. A broadcast receiver, registered in
 * onResume and unregistered in onDestroy, unchecks the lock switch when a "CloseLockService"
 * broadcast arrives.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import app.locker.AppServiceController
import app.theme.ThemeManager
import fingerprint.AppStatusChecker
import fingerprint.ReadyState
import X1.DeviceAdminManager
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import app.locale.LocaleHelper
import java.util.Locale
import app.util.AppLockHelper
import app.util.AppUtils
import app.util.ToastUtils
import app.util.UiHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dialogs.requestCameraPermission
import app.dialogs.showCustomDialog
import app.dialogs.showGuideDialog
import app.dialogs.showResultDialog
import app.dialogs.showSpinnerInputDialog
import app.locker.Preferences
import core.AppComponent
import settings.AppSettings
import app.locker.viewmodel.GalleryViewModel

class MySettingsDrawer : PreferenceFragmentCompat() {

    /**
     * Default SharedPreferences, assigned at the end of onCreate; it is the file the preference
     * switches write to, so the listener sees their changes.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Built once in onCreate and kept in a field so the same instance is passed to both register
     * and unregister.
     */
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * Settings object fetched once in onCreate; several handlers dereference it with !!, so they
     * depend on onCreate having run first.
     */
    private var lockManager: AppSettings? = null
    private val viewModel: GalleryViewModel by sharedViewModel()

    // Unchecks the lock switch when the lock service reports that it was closed
    private var closeLockReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        // Setting isChecked also persists the value; if the listener is registered and the value
        // changes, it runs the key_enable_lock branch with false. Any exception is dropped,
        // leaving the switch as it was.
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                activity?.runOnUiThread {
                    findPreference<SwitchPreferenceCompat>("key_enable_lock")?.isChecked = false
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Called from PreferenceFragmentCompat.onCreate, so the preference tree exists before the
     * findPreference calls in onCreate below.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.app_settings_drawer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs onCreatePreferences, so the findPreference lookups that follow only
        // return preferences after this call.
        super.onCreate(savedInstanceState)
        lockManager = AppComponent.getInstance().getSettings()
        LocaleHelper.setLocale(Locale("", ""), context)
        val languagePref = findPreference<ListPreference>("key_languages_options")
        val languagePrefDetail = findPreference<ListPreference>("key_languages_options_detail")
        val autoLockTimePreference = findPreference<ListPreference>("key_auto_lock_time")

        // With no stored value, for example on first launch, the entry at index 0 is selected and
        // persisted. The listener is not registered yet, so these writes do not trigger the
        // language handler or recreate the activity.
        if (languagePref?.value == null) {
            languagePref?.setValueIndex(0)
        }
        if (languagePrefDetail?.value == null) {
            languagePrefDetail?.setValueIndex(0)
        }
        if (autoLockTimePreference?.value == null) {
            autoLockTimePreference?.setValueIndex(0)
        }

        // Dispatches on the changed key; only the keys tested below have an effect, and any other
        // key is only logged.
        preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->

            Log.d("TAG", "preferncechanged: " + key)
            // Copies the chosen language code into the app's own Preferences under
            // "selectedLanguage" and applies it as the locale. "en" is used when the key has no
            // value. The activity is then recreated so its views reload with the new strings.
            // Nothing happens when the fragment is detached.
            if (key == "key_languages_options") {
                if (activity != null) {
                    val pref = Preferences.getInstance(context)
                    pref?.putString(
                        "selectedLanguage",
                        prefs.getString(key, "en")
                    )
                    LocaleHelper.setLocale(
                        Locale(prefs.getString(key, "en") ?: "en", ""),
                        context
                    )
                    activity?.recreate()
                }
            }
            else if (key == "key_languages_options_detail") {
                if (activity != null) {
                    val pref = Preferences.getInstance(context)
                    pref?.putString(
                        "selectedLanguage",
                        prefs.getString(key, "en")
                    )
                    LocaleHelper.setLocale(
                        Locale(prefs.getString(key, "en") ?: "en", ""),
                        context
                    )
                    activity?.recreate()
                }
            }


            else if (key == "key_prevent_app_uninstallation") {
                // The callback writes the outcome back to the switch, which re-enters this
                // listener. For example, if the user declines after turning it on, the switch goes
                // to false; that branch then resets the device admin only if one is active.
                handlePreventUninstall(prefs!!, key) { result ->
                    findPreference<SwitchPreferenceCompat>(key)?.isChecked = result
                }
            }
            else if(key == "key_intruder_alert"){
                // Acts only when the switch is turned on; the camera permission result is written
                // back, so a denial leaves the switch off.
                if(prefs.getBoolean(key,false)){
                    activity?.let {
                        it.requestCameraPermission { result ->
                                findPreference<SwitchPreferenceCompat>(key)?.isChecked = result

                        }
                    }
                }
            }
            else if (key == "key_enable_lock") {


                // Turning off asks for confirmation only when a lock secret exists. Confirming
                // disables the lock. Cancelling re-checks the switch, which re-enters the listener
                // with true and, because a secret exists, calls enableLock.
                if(prefs.getBoolean(key, false) == false){
                    if(AppComponent.getInstance().getSettings().hasLockSecret()){

                        activity?.let {
                            it.showResultDialog(
                                getString(R.string.disable_lock_title),
                                getString(R.string.disable_lock_desc),
                                getString(R.string.font_confirm),
                                getString(R.string.font_cancel),

                                dismissCallBack = { result ->
                                    if (result) {

                                        disableLock(prefs!!, key)

                                    } else {
                                        findPreference<SwitchPreferenceCompat>(key)?.isChecked = true

                                    }
                                })
                        }
                    }
                }
                else{
                    // With a secret the lock is simply enabled. Without one, a setup dialog is
                    // shown, and accepting it opens the guide. A toast is shown and the switch is
                    // reverted to false; that revert re-enters the listener, and with no secret
                    // the off branch does nothing.
                    if(AppComponent.getInstance().getSettings().hasLockSecret()){
                        enableLock()
                    }
                    else {
                        activity?.let {
                            it.showCustomDialog(
                                2
                            ) { result ->
                                if (result) {
                                    activity?.let {
                                        it.showGuideDialog(
                                            R.raw.fingerprint_one
                                        )

                                    }
                                }

                            }

                        }
                        Toast.makeText(context,
                            getString(R.string.creating_empty_pattern_locked_app),
                                   Toast.LENGTH_SHORT).show()
                        findPreference<SwitchPreferenceCompat>(key)?.isChecked = false
                    }
                }

            }


            else if (key == "key_pattern_visible") {
                // Passes the new value to the host activity's lock manager; the host must be a
                // HomeActivity.
                setPatternVisible(prefs.getBoolean(key, false))
            }
            else if (key == "key_enable_fingerprint_lock") {
                val enable = prefs.getBoolean(key, false)
                Log.d("TAG", "onCreateCheckaskNewApp: $enable")
                // Enabling may be deferred to a setup dialog when the fingerprint sensor is not
                // ready; see setFingerprintEnabled.
                setFingerprintEnabled(enable)
            }
            else if (key == "key_lock_new_app") {
                val lockNewApp = prefs.getBoolean(key, false)
                Log.d("TAG", "onCreateCheckaskNewApp: $lockNewApp")
                // Without usage-stats access the setting is applied only when the dialog returns
                // true. With access it is applied at once.
                if (!lockManager?.hasUsageStatsPermission()!!) {


                    activity?.let {
                        it.showResultDialog(
                            getString(R.string.grant_permission),
                            getString(R.string.lock_recent_apps_perm_msg),
                            getString(R.string.all_right_caps),
                        dismissCallBack = { result ->
                                if (result) {
                                    lockManager?.setLockNewApps(lockNewApp)
                                }
                            }
                        )
                    }
                } else {
                    lockManager?.setLockNewApps(lockNewApp)
                }
            }
        }
        // The !! throws if the fragment has no context at this point.
        preferences =
            context?.let { PreferenceManager.getDefaultSharedPreferences(it) }!!
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the call
     * is wrapped and any failure is ignored.
     */
    override fun onDestroy() {
        try {
            activity?.unregisterReceiver(closeLockReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        try {

            // Pairs with the registration in onResume, so preference changes made while paused are
            // not handled.
            preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        try {

            // Keeps the lock switch in step with the real state: it is shown off whenever no lock
            // secret exists. This write happens before the listener is registered below, so it
            // does not trigger the disable dialog.
            if (AppComponent.getInstance().getSettings().hasLockSecret()==false)
            {

                findPreference<SwitchPreferenceCompat>("key_enable_lock")?.isChecked = false
            }
            // From API 33 a receiver for non-system broadcasts must declare whether it is
            // exported. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(
                    closeLockReceiver,
                    IntentFilter("CloseLockService"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(
                    closeLockReceiver,
                    IntentFilter("CloseLockService")
                )

            }



            // Registered last, so the switch updates above do not reach the listener.
            preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        } catch (e: Exception) {
        }


    }

    /**
     * Removes this app as device admin, clears the confirmed-permission flag and unchecks the
     * switch for the given key; the sharedPreferences argument is not read.
     */
    fun resetPreference(sharedPreferences: SharedPreferences, key: String) {
        val deviceAdmin = DeviceAdminManager.getInstance()
        deviceAdmin?.removeAdmin(context)
        AppLockHelper.setPermissionConfirmed(false)
        findPreference<SwitchPreferenceCompat>(key)?.isChecked = false
    }

    /**
     * Returns true for the keys it fully handles, which stops default processing. The
     * security-email and change-password entries fall through to false, as does any exception.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        try {
            when (preference.key) {
                "key_rate_us_detail" -> {
                    rateApp()
                    return true
                }
                "key_share" -> {
                    shareApp()
                    return true
                }
                "key_change_security_email" -> {
                    Log.d("TAG", "onCreate: key_change_security_email")
                    activity?.let {
                        it.showSpinnerInputDialog(
                            getString(R.string.Security_Email),
                            getString(R.string.Switch_Delete_settings),
                            getString(R.string.title_accept),
                            getString(R.string.cancel)
                        ) { confirmed, question, answer ->
                            if (confirmed) {
                                // Saves the question and answer chosen in the dialog through
                                // ThemeManager, then confirms with a toast and closes the
                                // keyboard.
                                ThemeManager.getInstance().setRecovery(context, question, answer)
                                ToastUtils.showToast(R.string.txt_saved)
                                UiHelper.hideKeyboard(activity, view)
                            }
                        }
                    }
                }
                "key_privacy_policy_detail" -> {
                    openPrivacyPolicy()
                    return true
                }
                "key_share_detail" -> {
                    shareApp()
                    return true
                }
                "key_change_password" -> Log.d("TAG", "onCreate: key_change_password")
                "key_privacy_policy" -> {
                    openPrivacyPolicy()
                    return true
                }
                "key_rate_us" -> {
                    rateApp()
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * When enabling and the checker does not report READY_FOR_USE, the setup dialog is shown and
     * appManager stays null, so nothing is applied here; the dialog callback applies the choice.
     * Disabling is always applied directly.
     */
    private fun setFingerprintEnabled(enabled: Boolean) {
        val appManager: ThemeManager? = if (enabled) {
            if (AppStatusChecker.getStatus(activity) != ReadyState.READY_FOR_USE) {
                showFingerprintSetupDialog()
                null
            } else {
                (activity as HomeActivity).appLockManager
            }
        } else {
            (activity as HomeActivity).appLockManager
        }

        appManager?.setFingerprintEnabled(activity, enabled)
    }

    /**
     * Accepting enables fingerprint and starts the lock service; declining explicitly disables
     * fingerprint. Exceptions inside the callback are dropped.
     */
    private fun showFingerprintSetupDialog() {
        activity?.let {
            it.showResultDialog(
                getString(R.string.Fingerprint_lock),
                getString(R.string.Fingerprint_lock_dialog_subtitle),
                getString(R.string.fingerprint_lock_enable),
                dismissCallBack = { result ->
                    try {
                        if (result) {
                            (activity as HomeActivity).appLockManager.setFingerprintEnabled(activity, true)
                            AppServiceController.start(activity as HomeActivity)
                        } else {
                            (activity as HomeActivity).appLockManager.setFingerprintEnabled(activity, false)
                        }
                    } catch (e: Exception) {
                    }
                })
        }
    }

    private fun setAppIconVisible(visible: Boolean) {
    }

    private fun setPatternVisible(visible: Boolean) {
        (activity as HomeActivity).appLockManager.setPatternVisible(activity, visible)
    }

    /**
     * Order: turn off the setting, stop the service, then remove the device admin and uncheck the
     * switch through resetPreference. The hidden-icon flag is read with !!.
     */
    private fun disableLock(prefs: SharedPreferences, key: String) {
        lockManager?.setLockEnabled(false)
        activity?.let { AppServiceController.stop(it) }
        resetPreference(prefs, key)
        // Restore the launcher icon if it was hidden while the lock was active
        if (lockManager?.getBoolean("KEY_APP_ICON_IS_HIDED")!!) {
            setAppIconVisible(false)
            lockManager?.putBoolean("KEY_APP_ICON_IS_HIDED", false)
            ToastUtils.showToast(R.string.icon_added_back)
            AppUtils.setAppIconVisibility(activity, true)
        }
    }

    private fun enableLock() {
        lockManager!!.setLockEnabled(true)
    }


    /**
     * When turned on and the permission is neither confirmed nor exempt: without usage access only
     * a toast is shown and the switch stays on. If overlays are allowed, an explanation dialog
     * leads to the uninstall prompt. Otherwise a dialog offers the permission settings; accepting
     * opens them without calling applyResult. Once confirmed or exempt, the prompt is shown
     * directly. When turned off, the admin is reset only if it is active.
     */
    private fun handlePreventUninstall(
        prefs: SharedPreferences,
        key: String,
        applyResult: (Boolean) -> Unit
    ) {
        val enabled = prefs.getBoolean(key, false)
        if (enabled) {
            if (!AppLockHelper.isPermissionConfirmed() && !AppUtils.isPermissionNotRequired()) {
                if (!lockManager?.hasUsageStatsPermission()!!) {
                    ToastUtils.showToast(R.string.no_usage_access)
                } else if (AppLockHelper.canDrawOverlays()) {
                    activity?.let {
                        it.showResultDialog(
                            getString(R.string.prevent_uninstall_permission_title),
                            getString(R.string.prevent_uninstall_permission_message),
                            getString(R.string.open_settings),
                            dismissCallBack = { result ->
                                if (result) {
                                    AppLockHelper.confirmPermission()
                                    showPreventUninstallPrompt(enabled, prefs, key, applyResult)
                                } else {
                                    applyResult(false)
                                }
                            })
                    }
                } else {
                    activity?.let {
                        it.showResultDialog(
                            getString(R.string.permission_settings_title),
                            getString(R.string.permission_settings_message),
                            getString(R.string.open_settings),
                            dismissCallBack = { result ->
                                if (result) {
                                    UiHelper.openPermissionSettings(activity)
                                } else {
                                    applyResult(false)
                                }
                            })
                    }
                }
            } else {
                showPreventUninstallPrompt(enabled, prefs, key, applyResult)
            }
        } else {
            val deviceAdmin = DeviceAdminManager.getInstance()
            if (deviceAdmin?.isAdminActive(context) == true) {
                resetPreference(prefs, key)
                applyResult(false)
            }
        }
    }

    /**
     * Both callers pass the switch's enabled value, which is true on those paths, so the
     * confirmation dialog is shown unless an admin is already active.
     */
    private fun showPreventUninstallPrompt(
        showPrompt: Boolean,
        prefs: SharedPreferences,
        key: String,
        applyResult: (Boolean) -> Unit
    ) {
        val deviceAdmin = DeviceAdminManager.getInstance()
        // An admin that is already active already protects the app: the switch just stays on.
        if (deviceAdmin?.isAdminActive(context) == true)
        {
            applyResult(true)
            return
        }

        if (showPrompt) {
            activity?.let {
                it.showResultDialog(
                    getString(R.string.prevent_uninstallation_title),
                    getString(R.string.prevent_uninstallation_option_desc),
                    getString(R.string.prevent_uninstall_confirm),
                    getString(R.string.cancel),
                    dismissCallBack = { result ->
                        onPreventUninstallGranted(result, applyResult)
                    })
            }
        }
    }

/**
 * Opens the privacy policy URL as a browsable VIEW intent. If that throws, for example when no
 * activity can handle it, it falls back to a web search using the URL string as the query; a
 * second failure is ignored.
 */
fun openPrivacyPolicy()
{
    try {
        val browserIntent = Intent()
        browserIntent.action = Intent.ACTION_VIEW
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        browserIntent.data = Uri.parse(getString(R.string.privacy_policy_url))
        startActivity(browserIntent)
    } catch (e: Exception) {
        try {
            val search = Intent(Intent.ACTION_WEB_SEARCH)
            val keywords = getString(R.string.privacy_policy_url)
            search.putExtra(SearchManager.QUERY, keywords)
            startActivity(search)
        } catch (e1: Exception) {
        }
    }
}

    /**
     * Builds the store listing URL from the package name and opens it; any failure, including a
     * missing handler, is ignored.
     */
    fun rateApp() {
        try {
            val browserIntent = Intent()
            browserIntent.action = Intent.ACTION_VIEW
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            browserIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context?.packageName)
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * Shares the same store URL as plain text, with a subject from resources, through a system
     * chooser; failures are ignored.
     */
    fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val data = "https://play.google.com/store/apps/details?id=" + context?.packageName
            val subject = getString(R.string.share_subject)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(Intent.EXTRA_TEXT, data)
            startActivity(Intent.createChooser(shareIntent, "Share using"))
        } catch (e: Exception) {
        }
    }

    /**
     * On acceptance, starts the device-admin request and marks the host activity as launching its
     * own screen. The switch receives the dialog choice, not the result of the admin request,
     * which is made afterwards.
     */
    private fun onPreventUninstallGranted(
        granted: Boolean,
        applyResult: (Boolean) -> Unit
    ) {
        if (granted) {
            val deviceAdmin = DeviceAdminManager.getInstance()
            deviceAdmin?.requestAdmin(context)
            (activity as HomeActivity).setOwnActivityLaunching(true)
        }

        applyResult(granted)
    }


}
