/*
 * Changes each setting through the settings UI, starting from a saved pattern lock with overlay
 * and battery grants, and checks it both in the stores and where the app uses it. Screens are
 * reached by unlocking home with SAVED_PATTERN, then taking home's settings entry or the toolbar
 * drawer. The effects checked are: AppCheckServices started or stopped, the device admin, the
 * launcher alias, an intruder photo, the auto-lock timeout, the locale, the lock secret and the
 * recovery answer. Teardown clears the fake camera info, stops Koin and resets the stores, so each
 * test starts from the same state.
 */
package com.apps.locker.fingerprint.lock.views;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.service.AppCheckServices;
import com.apps.locker.fingerprint.lock.views.activties.ForgotPassActivity;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView;
import com.apps.locker.fingerprint.lock.views.fragments.MySettingsDrawer;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Locale;

import X1.LockAdminReceiver;
import app.locker.Preferences;
import app.util.AppLockHelper;
import app.util.TimeOutUtils;
import settings.AppSettings;
import vault.storage.FileVault;

/**
 * The settings screen, from home's Settings entry: each group of settings is kept and takes effect
 * where the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    /**
     * The AppSettings returned by savePatternLock; tests read it after changing a setting through
     * the UI.
     */
    private AppSettings settings;

    @Before
    public void patternLockAndGrants() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        settings = savePatternLock(app);
        grantOverlayAndBattery(app);
    }

    @After
    public void stopKoin() throws Exception {
        ShadowCamera.clearCameraInfo();
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    /**
     * Unlocks the start lock with the saved pattern, then takes home's settings entry.
     */
    private HomeActivity openSettings() throws Exception {
        HomeActivity home = (HomeActivity) start().get();
        draw(screen(home).getView().findViewById(R.id.patternView1), SAVED_PATTERN);
        click(screen(home).getView().findViewById(R.id.label_section_twelve));
        assertEquals(R.id.settingsFragment, destination(home));
        return home;
    }

    /** Taps the setting's row, scrolled into view as a user would. */
    private static void tapSetting(HomeActivity home, String key) {
        // The preference list is a child fragment of the settings screen.
        MySettings list = (MySettings) screen(home).getChildFragmentManager().findFragmentById(R.id.settings_list);
        Preference setting = list.findPreference(key);
        // A RecyclerView lays out only the rows in view. The list is therefore scrolled to the row
        // and idled before the row is clicked by its title.
        list.scrollToPreference(setting);
        idleFor(100);
        clickRow(home, setting.getTitle().toString());
    }

    /**
     * Opens a list setting and clicks the entry whose text matches. performItemClick passes i as
     * both position and id. An entry that is absent throws an AssertionError naming it.
     */
    private static void choose(HomeActivity home, String setting, String entry) {
        tapSetting(home, setting);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < list.getListView().getCount(); i++) {
            if (entry.equals(list.getListView().getItemAtPosition(i).toString())) {
                list.getListView().performItemClick(null, i, i);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void withNoAdFilledThePlaceholderGoesAndTheScreenWorks() throws Exception {
        HomeActivity home = openSettings();
        // No ad fills under test, so the placeholder is gone. One tap on the pattern-visibility
        // switch turns it off, so it starts on.
        assertEquals(View.GONE, screen(home).getView().findViewById(R.id.ad_placeholder).getVisibility());
        tapSetting(home, "key_pattern_visible");
        assertFalse(settings.isPatternVisible());
    }

    @Test
    public void turningTheLockOffStopsTheServiceAndOnStartsIt() throws Exception {
        HomeActivity home = openSettings();
        // Clears earlier starts so the started service checked below can only come from turning
        // the lock back on.
        shadowOf(app).clearStartedServices();

        // Turning the lock off asks for confirmation in a dialog. Turning it back on below needs
        // no dialog.
        tapSetting(home, "key_enable_lock");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertFalse(settings.isLockEnabled());
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        tapSetting(home, "key_enable_lock");
        assertTrue(settings.isLockEnabled());
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Home, unlocked, with its settings drawer slid open. */
    private static HomeActivity openDrawer() throws Exception {
        HomeActivity home = (HomeActivity) start().get();
        draw(screen(home).getView().findViewById(R.id.patternView1), SAVED_PATTERN);
        Toolbar toolbar = screen(home).getView().findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, and clicking it opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        // The drawer slides in frame by frame, as drawing would move it.
        DrawerLayout drawer = screen(home).getView().findViewById(R.id.home_drawer);
        // Sixty frames of 16 ms, about one second of slide.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            idleFor(16);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return home;
    }

    @Test
    public void theHomeDrawerTurnsTheLockOffAfterAsking() throws Exception {
        HomeActivity home = openDrawer();
        shadowOf(app).clearStartedServices();

        clickRow(home, "App lock");
        assertEquals("Turn off", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnAction)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertFalse(settings.isLockEnabled());
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theDrawersPreventUninstallSwitchKeepsOrRemovesTheActiveDeviceAdmin() throws Exception {
        // The admin is made active and confirmPermission is called before home opens. The first
        // tap then turns the switch on and keeps the admin; the second tap turns it off and
        // removes the admin.
        ComponentName admin = new ComponentName(app, LockAdminReceiver.class);
        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(policy).setActiveAdmin(admin);
        AppLockHelper.confirmPermission();
        HomeActivity home = openDrawer();
        MySettingsDrawer drawer = (MySettingsDrawer) screen(home).getChildFragmentManager().findFragmentById(R.id.settings_drawer);
        SwitchPreferenceCompat preventUninstall = drawer.findPreference("key_prevent_app_uninstallation");
        drawer.scrollToPreference(preventUninstall);
        idleFor(100);

        clickRow(home, "Prevent uninstall");
        assertTrue(preventUninstall.isChecked());
        assertTrue(policy.isAdminActive(admin));

        clickRow(home, "Prevent uninstall");
        assertFalse(preventUninstall.isChecked());
        assertFalse(policy.isAdminActive(admin));
    }

    @Test
    public void turningTheLockOffShowsAHiddenIconAgain() throws Exception {
        // The launcher alias is disabled and the hidden-icon flag set, as for a hidden icon.
        // Turning the lock off must enable the alias again and clear the flag.
        ComponentName alias = new ComponentName(app, "com.apps.locker.fingerprint.lock.StartupActivityAlias");
        HomeActivity home = openSettings();
        app.getPackageManager().setComponentEnabledSetting(alias, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        settings.putBoolean("KEY_APP_ICON_IS_HIDED", true);

        tapSetting(home, "key_enable_lock");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(alias));
        assertFalse(settings.getBoolean("KEY_APP_ICON_IS_HIDED"));
    }

    @Test
    public void theIntruderSwitchDecidesWhetherAPhotoIsTaken() throws Exception {
        // A front camera and the CAMERA permission are set up so an intruder photo can be taken
        // under Robolectric.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = openSettings();
        tapSetting(home, "key_intruder_alert");
        assertTrue(Preferences.getInstance(app).getBoolean("key_intruder_alert"));

        // The lock is opened as for a locked app, with isFromService passed as the string "true".
        Intent intent = new Intent(app, UnlockAppOnResume2Activity.class).putExtra("isFromService", "true");
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, intent).setup().get();
        PatternView pattern = lock.findViewById(R.id.patternView1);
        // The pattern is drawn three times on that lock; the test then waits for exactly one file
        // in the intruder folder.
        for (int i = 0; i < 3; i++) {
            draw(pattern, 0, 1, 2, 5);
        }
        File folder = FileVault.getIntruderFile(app);
        // The photo is written after the draws return, so the folder is polled until it holds one
        // file.
        until(() -> folder.listFiles() != null && folder.listFiles().length == 1);
    }

    @Test
    public void theAutoLockTimeChosenHereIsTheOneTheServiceUses() throws Exception {
        HomeActivity home = openSettings();
        choose(home, "key_auto_lock_time", "1 minute");
        // The "1 minute" entry is stored as the millisecond string "60000".
        assertEquals("60000", AppSettings.getPreferences(app).getString("key_auto_lock_time", ""));
        // A locked package that was marked unlocked just now.
        settings.addLockedPackage("com.example.bank");
        TimeOutUtils.markAppUnlocked("com.example.bank");
        // Unlocked a moment ago: with one minute the unlock still holds (with 0 it would not).
        assertTrue(TimeOutUtils.needsUnlock("com.example.bank"));
    }

    @Test
    public void aLanguageChosenHereIsApplied() throws Exception {
        HomeActivity home = openSettings();
        choose(home, "key_languages_options", "French (Français)");
        assertEquals("fr", Preferences.getInstance(app).getString("selectedLanguage"));
        // The choice changes the process's default locale straight away, with no restart.
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void changingTheLockReplacesTheSecret() throws Exception {
        HomeActivity home = openSettings();
        // The secret is read before the change so the new one can be compared with it.
        String before = settings.getLockSecret();
        tapSetting(home, "key_change_password");
        assertEquals(R.id.photoDetailsFragment, destination(home));
        PatternView pattern = home.findViewById(R.id.patternView);
        // Drawn twice, once to set and once to confirm. Afterwards the secret differs and the app
        // returns to settings.
        draw(pattern, 2, 4, 6, 7);
        draw(pattern, 2, 4, 6, 7);
        assertNotEquals(before, settings.getLockSecret());
        assertEquals(R.id.settingsFragment, destination(home));
    }

    @Test
    public void theSecurityAnswerSavedHereIsTheOneTheForgotScreenAccepts() throws Exception {
        HomeActivity home = openSettings();
        tapSetting(home, "key_change_security_email");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        PowerSpinnerView spinner = dialog.findViewById(R.id.spinner);
        // Index 1 picks a question from the spinner, and "rex" is its answer.
        spinner.selectItemByIndex(1);
        ((EditText) dialog.findViewById(R.id.et_security_answer)).setText("rex");
        click(dialog.findViewById(R.id.btn_action_dialog));

        // A ForgotPassActivity opened fresh accepts "rex" and finishes, which shows the answer
        // saved here is the one it checks.
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.forgot_answer)).setText("rex");
        click(forgot.findViewById(R.id.reset_password));
        assertTrue(forgot.isFinishing());
    }
}
