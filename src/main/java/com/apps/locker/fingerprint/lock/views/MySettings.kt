/*
 * Shows a settings screen built from a preference XML resource and turns each change into actions
 * on the app-lock settings object, the lock service controller, the accessibility helper, dialogs
 * and the locale. onCreate loads the settings object and gives empty list preferences a first
 * entry. onResume registers a shared-preferences listener and a broadcast receiver that unchecks
 * the lock switch, and onPause and onDestroy unregister them. Changed keys go through
 * onPreferenceChanged, where many branches open a dialog whose callback later applies the change
 * or resets the switch. Row taps go through onPreferenceTreeClick to rating, sharing,
 * privacy-policy, password and recovery actions.
 */
package com.apps.locker.fingerprint.lock.views

import accessibility.AccessibilityHelper
import android.app.Activity
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.dialogs.DialogHelper.requestCameraPermission
import app.dialogs.DialogHelper.safeNavigate
import app.dialogs.DialogHelper.showCustomDialog
import app.dialogs.DialogHelper.showDialog
import app.dialogs.DialogHelper.showResultDialog
import app.dialogs.DialogHelper.showSpinnerInputDialog
import fingerprint.AppStatusChecker
import fingerprint.ReadyState
import app.locker.AppServiceController
import app.locale.LocaleHelper
import app.locker.Preferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import core.AppComponent
import settings.AppSettings
import app.theme.ThemeManager
import app.util.AppLockHelper
import app.util.AppUtils
import app.util.FlavorConfig
import app.util.ToastUtils
import app.util.UiHelper
import app.locker.viewmodel.GalleryViewModel
import java.util.Locale

class MySettings : PreferenceFragmentCompat() {
    /**
     * Set in onCreate and used only to register and unregister the change listener in onResume and
     * onPause.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Kept in a field so the same instance is passed to register and unregister; the default
     * SharedPreferences implementation holds listeners weakly, so the field also keeps it alive
     * while registered.
     */
    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        null
    /**
     * Read from AppComponent in onCreate; handlers use it for the usage-stats permission check,
     * lock on/off, lock-new-apps and the hidden-icon flag.
     */
    private var lockManager: AppSettings? = null
    /**
     * Koin resolves this lazily and scopes it to the host activity, so other fragments of that
     * activity get the same instance.
     */
    private val viewModel: GalleryViewModel by sharedViewModel()
    /**
     * rootKey is not passed on, so the whole hierarchy from the resource is always loaded.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.my_preferences)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any handler below, since they dereference lockManager.
        lockManager = AppComponent.getInstance().getSettings()
        LocaleHelper.setLocale(
            Locale(""),
            context
        )
        // These preferences already exist here because super.onCreate has run onCreatePreferences.
        val languagePreference = findPreference<ListPreference>("key_languages_options")
        val languagePreferenceDetail =
            findPreference<ListPreference>("key_languages_options_detail")
        val autoLockTimePreference = findPreference<ListPreference>("key_auto_lock_time")
        // A list with no stored value gets its first entry, which is also persisted. The listener
        // is not registered until onResume, so this write does not reach the language handler and
        // does not recreate the activity.
        if (languagePreference?.value == null) languagePreference?.setValueIndex(0)
        if (languagePreferenceDetail?.value == null) languagePreferenceDetail?.setValueIndex(0)
        if (autoLockTimePreference?.value == null) autoLockTimePreference?.setValueIndex(0)

        // The lambda's sharedPreferences parameter shadows the field and is the instance that
        // reported the change.
        preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                onPreferenceChanged(sharedPreferences, key)
            }

        // PreferenceFragmentCompat writes to the default shared preferences by default, so
        // listening here catches the screen's own switches and lists.
        sharedPreferences = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }!!
    }


    override fun onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // onResume failed first; the empty catch absorbs that.
            activity?.unregisterReceiver(lockServiceReceiver)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            // While paused no handler runs, so changes written elsewhere are not acted on here.
            sharedPreferences?.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Brings the switch in line with the stored lock state. The listener is registered
            // only at the end of this block, so this write does not start the disable-confirmation
            // dialog.
            if (!AppComponent.getInstance().getSettings().isLockEnabled) {
                findPreference<SwitchPreferenceCompat?>("key_enable_lock")?.isChecked = false
            }
            val filter = IntentFilter("CloseLockService")
            // The three-argument overload with a flag exists from API 33; RECEIVER_NOT_EXPORTED
            // limits delivery to broadcasts sent by this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(
                    lockServiceReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(lockServiceReceiver, filter)
            }
            // Registered last, so the sync writes above run before any handler is attached.
            sharedPreferences?.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On "CloseLockService" it unchecks the lock switch on the UI thread. While resumed, that
     * write reaches onPreferenceChanged with false, and the disable dialog opens only if settings
     * still report the lock enabled.
     */
    private val lockServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                activity?.runOnUiThread { findPreference<SwitchPreferenceCompat?>("key_enable_lock")?.isChecked = false }
            } catch (_: Exception) {
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        try {
            // Rate, privacy and share return true to mark the click as handled. The password and
            // recovery branches fall through to false, so the default preference handling still
            // runs after them.
            when (preference.key) {
                "key_rate_us", "key_rate_us_detail" -> {
                    rateUsAction()
                    return true
                }


                "key_privacy_policy", "key_privacy_policy_detail" -> {
                    openPrivacyPolicy()
                    return true
                }

                "key_share", "key_share_detail" -> {
                    shareApp()
                    return true
                }

                "key_change_password" -> {
                    Log.d("TAG", "onCreate: key_change_password")
                    // Navigates through the settings-to-password action; safeNavigate receives the
                    // activity, not a NavController.
                    activity?.let { safeNavigate(it, R.id.action_settingsUnlocker_to_password) }
                }

                "key_change_security_email" -> {
                    Log.d("TAG", "onCreate: key_change_security_email")
                    // The dialog returns an accepted flag plus the chosen question and typed
                    // answer; saveSecurityEmail stores them only when accepted is true.
                    activity?.let { activity ->
                        showSpinnerInputDialog(
                            activity,
                            title = getString(R.string.Security_Email),
                            message = getString(R.string.Switch_Delete_settings),
                            positiveText = getString(R.string.title_accept),
                            negativeText = getString(R.string.cancel)
                        ) { accepted, question, answer ->
                            saveSecurityEmail(accepted, question, answer)
                        }
                    }
                }
            }
            return false
        } catch (_: Exception) {
        }
        // Reached only when a branch above threw; the exception is dropped.
        return false
    }

    private fun onPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        Log.d(
            "TAG",
            "preferncechanged: " + key
        )
        // A null key matches no branch, so the call only logs. Android passes null here when the
        // preferences are cleared on API 30 and above.
        when (key) {
            "key_languages_options" -> {
                if (activity != null) {
                    // Copies the chosen code into the app's own Preferences store under
                    // "selectedLanguage", falling back to "en" when missing. It then applies the
                    // locale and recreates the activity so its strings reload.
                    val editor = Preferences.getInstance(context)
                    editor?.putString(
                        "selectedLanguage",
                        sharedPreferences.getString(key, "en")
                    )
                    LocaleHelper.setLocale(Locale(sharedPreferences.getString(key, "en") ?: "en"), context)
                    activity?.recreate()
                }
            }

            "key_languages_options_detail" -> {
                // Same steps as the branch above, for the second language list.
                if (activity != null) {
                    val editor = Preferences.getInstance(context)
                    editor?.putString(
                        "selectedLanguage",
                        sharedPreferences.getString(key, "en")
                    )
                    LocaleHelper.setLocale(Locale(sharedPreferences.getString(key, "en") ?: "en"), context)
                    activity?.recreate()
                }
            }

            "key_prevent_app_uninstallation" -> handleLockSwitch(
                sharedPreferences,
                key
            ) { isGranted ->
                restoreSwitch(key, isGranted)
            }

            "key_intruder_alert" -> if (sharedPreferences.getBoolean(key, false)) {
                // Only turning the switch on asks for the camera. The switch follows the grant,
                // and a denial writes false, which re-enters here and does nothing.
                if (activity != null) {
                    requestCameraPermission(activity!!) { granted ->
                        restoreIntruderSwitch(
                            key,
                            granted
                        )
                    }
                }
            }

            "key_enable_lock" -> {
                // Off while settings still say enabled opens a confirmation. Off while already
                // disabled does nothing, which ends the loop when the code below unchecks the
                // switch.
                if (!sharedPreferences.getBoolean(key, false)) {
                    if (AppComponent.getInstance().getSettings().isLockEnabled) {
                        if (activity != null) {
                            showResultDialog(
                                activity!!,
                                getString(R.string.Lock),
                                getString(R.string.Disable_LockScreen),
                                getString(R.string.btnOk),
                                getString(R.string.btnCancel)
                            ) { accepted ->
                                onLockConfirmed(
                                    sharedPreferences,
                                    key,
                                    accepted
                                )
                            }
                        }
                    }
                } else if (AppComponent.getInstance().getSettings().hasLockSecret()) {
                    // On with a stored secret enables at once; on without one shows a dialog that
                    // can lead to the password screen. In that case the switch is unchecked right
                    // away, which re-enters the handler with false and stops there because the
                    // lock is off.
                    enableLock()
                } else {
                    if (activity != null) {
                        showCustomDialog(
                            activity!!,
                            2
                        ) { result ->
                            showLockMessage(
                                result
                            )
                        }
                    }
                    Toast.makeText(
                        context,
                        getString(R.string.Lock_plz_active_screen_first),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Runs while the dialog above is still open, so the switch shows off whatever
                    // the user picks.
                    findPreference<SwitchPreferenceCompat>(key)?.isChecked = false
                }
            }

            "key_pattern_visible" -> setPatternVisible(
                sharedPreferences.getBoolean(key, false)
            )


            "key_enable_fingerprint_lock" -> {
                val isChecked = sharedPreferences.getBoolean(key, false)
                Log.d("TAG", "onCreateCheckaskNewApp: " + isChecked)
                // The stored value is passed through as is; applyFingerprintState decides whether
                // to show a readiness dialog first.
                applyFingerprintState(isChecked)
            }

            "key_lock_new_app" -> {
                val enable = sharedPreferences.getBoolean(key, false)
                Log.d(
                    "TAG",
                    "onCreateCheckaskNewApp: " + enable
                )
                // Without usage-stats permission an informational dialog is shown. Confirming it
                // still applies the new value, so the setting can change before the permission is
                // granted.
                val permissionGranted = lockManager?.hasUsageStatsPermission()!!
                if (!permissionGranted) {
                    if (activity != null) {
                        showDialog(
                            activity!!,
                            getString(R.string.app_name),
                            getString(R.string.permission_usage_new_app_text),
                            getString(R.string.ok),
                            null
                        ) { confirmed ->
                            applyLockNewApp(enable, confirmed)
                        }
                    }
                } else {
                    lockManager?.setLockNewApps(enable)
                }
            }
        }
    }

    /**
     * Writing isChecked persists the value and calls the listener again only if the stored value
     * actually changes.
     */
    private fun restoreSwitch(key: String, isGranted: Boolean) {
        findPreference<SwitchPreferenceCompat>(key)?.isChecked = isGranted
    }

    /**
     * Same effect as restoreSwitch; used only by the intruder-alert camera permission callback.
     */
    private fun restoreIntruderSwitch(
        key: String,
        granted: Boolean
    ) {
        findPreference<SwitchPreferenceCompat>(key)?.isChecked = granted
    }

    /**
     * Accept runs the full disable in hideAppIcon. Cancel re-checks the switch, which re-enters
     * onPreferenceChanged with true and enables the lock again through enableLock, because a
     * secret exists.
     */
    private fun onLockConfirmed(
        sharedPreferences: SharedPreferences,
        key: String,
        accepted: Boolean
    ) {
        if (accepted) {
            hideAppIcon(sharedPreferences, key)
        } else {
            findPreference<SwitchPreferenceCompat?>(key)?.isChecked = true
        }
    }

    /**
     * Only the positive choice leads to the password screen; a negative one leaves the already
     * unchecked switch as it is.
     */
    private fun showLockMessage(isSelectedOk: Boolean) {
        if (isSelectedOk) {
            if (activity != null) {
                safeNavigate(
                    activity!!,
                    R.id.action_settingsUnlocker_to_password
                )
            }
        }
    }

    /**
     * Applies the lock-new-apps value only after the user confirms the permission notice.
     */
    private fun applyLockNewApp(
        enable: Boolean,
        confirmed: Boolean
    ) {
        if (confirmed) {
            lockManager?.setLockNewApps(enable)
        }
    }


    /**
     * Hands the question and answer to ThemeManager.setRecovery, then confirms with a toast and
     * hides the keyboard. A declined dialog changes nothing.
     */
    private fun saveSecurityEmail(
        accepted: Boolean,
        question: String,
        answer: String
    ) {
        if (accepted) {
            ThemeManager.getInstance()
                .setRecovery(
                    context,
                    question,
                    answer
                )
            ToastUtils.showToast(R.string.txt_saved)
            UiHelper.hideKeyboard(
                activity,
                view
            )
        }
    }


    /**
     * Builds the store listing link from this package name. NEW_TASK lets a non-activity context
     * start it, and any failure is only logged.
     */
    private fun openPlayStore(context: Context) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.data = "https://play.google.com/store/apps/details?id=${context.packageName}".toUri()
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } catch (e: Exception) {
            Log.e("MySettings", "Error opening Play Store", e)
        }
    }

    /**
     * If no app can show the privacy URL, it falls back to a web search that uses the same URL
     * string as the query. If that also fails, the error is dropped.
     */
    private fun openPrivacyPolicy() {
        try {
            val webPage = getString(R.string.app_privacy_url)

            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.data = webPage.toUri()
            startActivity(i)

        } catch (e: Exception) {
            try {
                val searchIntent = Intent(Intent.ACTION_WEB_SEARCH)
                searchIntent.putExtra(SearchManager.QUERY, getString(R.string.app_privacy_url))
                startActivity(searchIntent)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * A flag in the separate "review_prefs" file limits the in-app review flow to one attempt.
     * After the flag is set, every later tap opens the store listing instead.
     */
    private fun rateUsAction() {
        try {
            val context = this.context ?: return
            val prefs = context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
            val hasShownReview = prefs.getBoolean("has_shown_review", false)

            if (!hasShownReview) {
                // Requesting the flow is asynchronous; all later steps run in the completion
                // listener.
                val manager: ReviewManager = ReviewManagerFactory.create(context)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()

                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        // A fragment's context is normally its host activity, so the review flow
                        // is launched there. Any other context goes to the store listing.
                        if (context is Activity) {
                            val flow = manager.launchReviewFlow(context, reviewInfo)
                            flow.addOnCompleteListener {
                                // The flag is set only after the launched flow completes, so
                                // leaving before then allows another attempt.
                                prefs.edit { putBoolean("has_shown_review", true) }
                            }
                        } else {
                            openPlayStore(context)
                        }
                    } else {
                        // A failed request also sets the flag, so the next tap goes straight to
                        // the store listing.
                        prefs.edit { putBoolean("has_shown_review", true) }
                        openPlayStore(context)
                    }
                }
            } else {
                openPlayStore(context)
            }
        } catch (e: Exception) {
            Log.e("MySettings", "Error in rateUs", e)
        }
    }




    private fun onHideIconChanged(hiddenOn: Boolean) {
        // No-op.
    }


    /**
     * Casts the host to HomeActivity and passes the visibility to its app lock manager.
     */
    private fun setPatternVisible(on: Boolean) {
        (activity as HomeActivity).appLockManager.setPatternVisible(activity, on)
    }


    /**
     * Shares plain text containing the store link for this package, with a subject from resources,
     * through a system chooser. Failures are ignored.
     */
    private fun shareApp() {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            val shareBody = "https://play.google.com/store/apps/details?id=" + context?.packageName
            val subject = getString(R.string.Lock_Share_app)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Share using"))
        } catch (_: Exception) {
        }
    }

    /**
     * Shown when fingerprint is switched on but AppStatusChecker does not report READY_FOR_USE.
     */
    private fun showNoFingerprintDialog() {
        if (activity != null) {
            showDialog(
                activity!!,
                getString(R.string.Fingerprint_lock),
                getString(R.string.Fingerprint_lock_dialog_subtitle),
                getString(R.string.fingerprint_lock_enable),
                null,
            ) { result ->
                onNoFingerprintConfirmed(
                    result
                )
            }
        }
    }

    /**
     * The positive choice enables fingerprint and starts the lock service; any other choice
     * disables fingerprint. Exceptions, including a failed HomeActivity cast, are dropped.
     */
    private fun onNoFingerprintConfirmed(result: Boolean) {
        try {
            if (result) {
                (activity as HomeActivity).appLockManager.setFingerprintEnabled(activity, true)
                AppServiceController.start(activity as HomeActivity)
            } else {
                (activity as HomeActivity).appLockManager.setFingerprintEnabled(activity, false)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Turns the lock off in settings and stops the service, then disables the accessibility
     * service and uninstall prevention. If the icon-hidden flag is set, it clears the flag and
     * makes the launcher icon visible again.
     */
    private fun hideAppIcon(sharedPreferences: SharedPreferences, key: String) {
        lockManager?.setLockEnabled(false)
        activity?.let {
            AppServiceController.stop(it)
        }
        disableLockPreference(sharedPreferences, key)
        if (lockManager?.getBoolean("KEY_APP_ICON_IS_HIDED")!!) {
            onHideIconChanged(false)
            lockManager?.putBoolean("KEY_APP_ICON_IS_HIDED", false)
            ToastUtils.showToast(R.string.icon_added_back)
            AppUtils.setAppIconVisibility(activity, true)
        }
    }

    /**
     * Disables the accessibility service and uninstall prevention, then unchecks whichever switch
     * the key names. The key may be the lock switch or the uninstall switch.
     */
    fun disableLockPreference(sharedPreferences: SharedPreferences, key: String) {
        val helper = AccessibilityHelper.getInstance()
        helper?.disableService(context)
        AppLockHelper.setPreventUninstall(false)
        findPreference<SwitchPreferenceCompat>(key)?.isChecked = false
    }

    /**
     * Sets the flag before starting the service; skips starting it when the fragment is detached.
     */
    private fun enableLock() {
        lockManager!!.setLockEnabled(true)
        activity?.let { AppServiceController.start(it) }
    }

    /**
     * Switching on runs a chain of dialogs whose callback decides the final switch state.
     * Switching off does work only when the accessibility service is running.
     */
    private fun handleLockSwitch(
        sharedPreferences: SharedPreferences,
        key: String,
        callback: (Boolean) -> Unit
    ) {
        val isEnabled = sharedPreferences.getBoolean(key, false)
        if (isEnabled) {
            // When settings are already locked, or in the test flavor, the chain skips the
            // usage-stats and settings-lock steps and goes straight to the accessibility check.
            if (!AppLockHelper.isSettingsLocked() && !FlavorConfig.isTestFlavor()) {
                val permissionGranted = lockManager?.hasUsageStatsPermission()!!
                if (!permissionGranted) {
                    // Without usage-stats permission only a toast is shown and the callback is not
                    // called, so the switch stays checked.
                    ToastUtils.showToast(R.string.Settings_Permission)
                } else {
                    // With the lock service running, the user is asked to lock the system settings
                    // first. Otherwise a permission dialog is shown instead.
                    var serviceEnabled = AppLockHelper.isLockServiceEnabled()
                    if (serviceEnabled) {
                        if (activity != null) {
                            showDialog(
                                activity!!,
                                getString(R.string.password_settings_title),
                                getString(R.string.Anti_Uninstall_Settings),
                                getString(R.string.password_settings_button),
                                null,
                            ) { result ->
                                onLockAuthResult(
                                    isEnabled,
                                    sharedPreferences,
                                    key,
                                    callback,
                                    result
                                )
                            }
                        }
                    } else {
                        if (activity != null) {
                            showDialog(
                                activity!!,
                                getString(R.string.Service_need_permission),
                                getString(R.string.permission_need_fingerprint_lock_service),
                                getString(R.string.password_settings_button),
                                null
                            ) { result ->
                                openFingerprintSettings(
                                    callback,
                                    result
                                )
                            }
                        }
                    }
                }
            } else {
                checkPermissionAndEnable(
                    isEnabled,
                    sharedPreferences,
                    key,
                    callback
                )
            }
        } else {
            val helper = AccessibilityHelper.getInstance()
            // If the service is not enabled, it returns early without calling the callback, so the
            // unchecked switch stays as the user left it.
            if (helper == null || !helper.isServiceEnabled(context)) return
            disableLockPreference(sharedPreferences, key)
            callback.invoke(true)
        }
    }


    private fun checkPermissionAndEnable(
        isEnabled: Boolean,
        sharedPreferences: SharedPreferences,
        key: String,
        callback: (Boolean) -> Unit
    ) {
        // A detached fragment has no context and is treated as service not enabled.
        val context = context
        val enabled = if (context != null) {
            val helper = AccessibilityHelper.getInstance()
            helper?.isServiceEnabled(context) == true
        } else {
            false
        }
        // When the service already reports enabled, this runs disableLockPreference and reports
        // true. Otherwise, if the switch is on, it asks the user to open the service settings.
        if (enabled) {
            disableLockPreference(sharedPreferences, key)
            callback.invoke(true)
        } else if (isEnabled) {
            if (activity != null) {
                showResultDialog(
                    activity!!,
                    getString(R.string.Lock_Service),
                    getString(R.string.Lock_Service_On_Screen),
                    getString(R.string.btnSettings),
                    getString(R.string.cancel)
                ) { result ->
                    onAccessibilityResult(
                        callback,
                        result
                    )
                }
            }
        }
    }

    /**
     * Accepting locks the settings app and continues to the accessibility check; declining reports
     * false, so the switch is unchecked.
     */
    private fun onLockAuthResult(
        isEnabled: Boolean,
        sharedPreferences: SharedPreferences,
        key: String,
        callback: (Boolean) -> Unit,
        result: Boolean
    ) {
        if (result) {
            AppLockHelper.lockSettingsApp()
            checkPermissionAndEnable(
                isEnabled,
                sharedPreferences,
                key,
                callback
            )
        } else {
            callback.invoke(false)
        }
    }

    private fun openFingerprintSettings(
        callback: (Boolean) -> Unit,
        result: Boolean
    ) {
        // Accepting opens the usage-access request without calling the callback, so the switch
        // stays as it is; declining reports false.
        if (result) {
            UiHelper.requestUsageAccessSafely(activity)
        } else {
            callback.invoke(false)
        }
    }

    /**
     * Accepting enables the accessibility service and tells the host that its own activity is
     * launching. The callback receives the user's choice either way.
     */
    private fun onAccessibilityResult(callback: (Boolean) -> Unit, result: Boolean) {
        if (result) {
            val helper = AccessibilityHelper.getInstance()
            helper?.enableService(context)
            (activity as HomeActivity).setOwnActivityLaunching(true)
        }
        callback.invoke(result)
    }

    /**
     * The expression picks a lock manager or null. Enabling while fingerprint is not ready shows
     * the dialog and skips the direct call, so the switch stays checked until the dialog's choice
     * applies the real state.
     */
    private fun applyFingerprintState(isChecked: Boolean) {
        (
                if (isChecked) {
                    if (AppStatusChecker.getStatus(activity) != ReadyState.READY_FOR_USE) {
                        showNoFingerprintDialog()
                        null
                    } else {
                        (activity as HomeActivity).appLockManager
                    }
                } else {
                    (activity as HomeActivity).appLockManager
                })?.setFingerprintEnabled(activity, isChecked)
    }

}
