/*
 * Guides the user through the permissions the app needs, in a fixed order: usage access and
 * overlay permission, then exemption from battery optimization, then, on Android 13 and later, the
 * notification permission. The steps sit in three panels of one binding: the body is an intro, the
 * footer holds the two permission steps, and the header holds the battery step. Panels are swapped
 * by changing their visibility. Each step sends the user to a system screen. When they come back,
 * onResume checks the grants again, writes them into the footer checkboxes and moves to the next
 * step that is still missing. After the last step, completeSetup saves the flag, starts the
 * service, tells the shared view model and closes the sheet.
 */
package app.onboarding

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import core.AppComponent
import app.dialogs.DialogHelper
import app.permissions.hasNotificationPermission
import app.permissions.isBatteryOptimizationIgnored
import app.locker.AppServiceController
import app.ui.binding.ListSectionBinding
import app.util.RestartServiceHelper
import app.util.UiHelper
import app.locker.viewmodel.GalleryViewModel
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The user cannot cancel the sheet; leftFrame is its one direct exit.
 */
class PermissionSetupDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): PermissionSetupDialog = PermissionSetupDialog()
    }

    /**
     * Scoped to the host activity, so other fragments of that activity observe permissionsGranted
     * set by completeSetup.
     */
    private val viewModel: GalleryViewModel by sharedViewModel()
    /**
     * Inflated on first use, which happens in onCreateView; after that the same binding is reused.
     */
    private val binding: ListSectionBinding by lazy { inflateBinding() }
    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onNotificationResult(isGranted)
    }

    private fun inflateBinding(): ListSectionBinding {
        return ListSectionBinding.inflate(layoutInflater)
    }

    // ----- UI Click Handlers -----

    private fun onDismissClicked() {
        dismissAllowingStateLoss()
    }

    /**
     * Hides the intro body and shows the footer that holds the two permission steps.
     */
    private fun onContinueClicked() {
        binding.footer.root.animateViewVisibility(true)
        binding.body.root.animateViewVisibility(false)
    }

    private fun onFirstStepClicked() {
        // The checkbox mirrors the grant read in the last onResume, so a grant made outside the
        // app only shows up after the sheet resumes.
        if (!binding.footer.primaryCheckBox.isChecked) {
            UiHelper.requestUsageAccessSafely(activity)
        } else {
            Toast.makeText(context, getString(R.string.usage_access_already_granted), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSecondStepClicked() {
        if (!binding.footer.secondaryCheckBox.isChecked) {
            activity?.let { UiHelper.requestOverlayPermission(it) }
        } else {
            Toast.makeText(context, getString(R.string.permission_already_granted), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the user to the first step still missing by simulating a click on its row; when both
     * boxes are checked, nothing happens.
     */
    private fun onFinishClicked() {
        when {
            !binding.footer.primaryCheckBox.isChecked -> binding.footer.mainLayout.performClick()
            !binding.footer.secondaryCheckBox.isChecked -> binding.footer.innerLayout.performClick()
        }
    }

    // ----- Battery & Notification Flow -----

    private fun onBatteryRetryClicked() {
        requestBatteryExemption()
    }

    private fun onBatteryDoneClicked() {
        requestBatteryExemption()
    }

    /**
     * If the app is not yet exempt, this opens the system prompt for this package; otherwise it
     * enables the restart service and records the exemption in the home view model.
     */
    private fun requestBatteryExemption() {
        if (!context?.let { isBatteryOptimizationIgnored(it) }!!) {
            startActivity(
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    "package:${context?.packageName}".toUri()
                )
            )
        } else {
            activity?.let {
                RestartServiceHelper.enableRestartService(it)
                (activity as HomeActivity).getHomeViewModel().setBatteryOptimizationIgnored(true)
            }
        }
    }

    /**
     * A denial on Android 13 or later shows a dialog that points the user to settings. A grant, or
     * a call on an older version, finishes setup.
     */
    private fun onNotificationResult(isGranted: Boolean) {
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This is checked after the denial: if the system would no longer show a rationale,
            // the request cannot be shown again, so only the settings screen can grant it.
            val doNotAskAgain =
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            activity?.let { activity ->

                DialogHelper.showDialog(
                    activity = activity,
                    title = getString(R.string.notification_settings),
                    message = getString(R.string.pls_change_your_settings),
                    positiveText = getString(R.string.go_to_setting)
                ) {
                    openNotificationSettings(doNotAskAgain, it)
                }
            }
        } else completeSetup()
    }

    /**
     * Opens the app's notification settings only when the request can no longer be shown; in any
     * other case the dialog's button does nothing more here.
     */
    private fun openNotificationSettings(doNotAskAgain: Boolean, it: Boolean) {
        if (doNotAskAgain) {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            )
        }
    }

    /**
     * The flag is saved before the service starts and before observers of permissionsGranted
     * react, so they see setup as finished.
     */
    private fun completeSetup() {
        AppComponent.getInstance().getSettings().setSetupCompleted(true)
        activity?.let { AppServiceController.start(it) }
        viewModel.permissionsGranted.value = true
        dismiss()
    }

    // ----- Utility -----

    private fun View.animateViewVisibility(visible: Boolean) {
        val animDuration = 500L
        if (visible) {
            animate().alpha(1f).setDuration(animDuration)
                .setInterpolator(DecelerateInterpolator())
            isVisible = true
            alpha = 1f
        } else {
            animate().alpha(0f).setDuration(animDuration)
                .setInterpolator(DecelerateInterpolator())
            isInvisible = true
            alpha = 0f
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeDialog
    }

    // ----- Lifecycle -----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the sheet do not close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Runs again each time the user returns from a system settings screen, so the sheet moves
     * forward without a tap.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.footer.apply {
                primaryCheckBox.isChecked = AppComponent.getInstance().getPermissionChecker().hasUsageAccess(context)
                secondaryCheckBox.isChecked = AppComponent.getInstance().getPermissionChecker().hasOverlayPermission(context)
                when {
                    primaryCheckBox.isChecked && secondaryCheckBox.isChecked -> {
                        // The battery step comes first: the header stays visible until the
                        // exemption is in place.
                        if (!isBatteryOptimizationIgnored(activity)) {
                            binding.header.root.animateViewVisibility(true)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context?.let {
                                it.hasNotificationPermission()
                            } == false) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else completeSetup()
                    }

                    primaryCheckBox.isChecked && secondaryCheckBox.isChecked && isBatteryOptimizationIgnored(
                        activity
                    ) -> {
                        dismiss()
                    }
                }
            }
        } catch (_: Exception) {


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.body.leftFrame.setOnClickListener { onDismissClicked() }
        binding.body.actionButton.setOnClickListener { onContinueClicked() }
        binding.footer.mainLayout.setOnClickListener { onFirstStepClicked() }
        binding.footer.innerLayout.setOnClickListener { onSecondStepClicked() }
        binding.footer.iconFrame.setOnClickListener { onFinishClicked() }
        binding.header.container.setOnClickListener { onBatteryRetryClicked() }
        binding.header.contentLayout.setOnClickListener { onBatteryDoneClicked() }
        // The warning title is built by joining three string resources with spaces.
        binding.header.titleText.text = getString(R.string.armor) + " " + getString(R.string.may_not_function_proper) + " " + getString(R.string.without)
    }
}
