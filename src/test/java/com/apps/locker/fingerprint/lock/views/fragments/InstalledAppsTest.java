/*
 * Robolectric tests of the installed apps list reached from the home screen. Setup installs two
 * launchable packages, one flagged as system, and saves a lock that it then enters digit by digit
 * to reach mainFragment. It then waits for the background app scan to finish. Each test opens a
 * section card, reads the list from the RecyclerView adapter and taps rows or the search menu,
 * then checks AppSettings' locked packages, the rows' lock icons or the filtered packages.
 */
package com.apps.locker.fingerprint.lock.views.fragments;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.database.model.AppEntity;
import com.apps.locker.fingerprint.lock.database.newdatabse.MyAppDataBase;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.adapter.AppListAdapter;
import app.locker.apps.AppListManager;
import com.apps.locker.fingerprint.lock.BaseApplication;
import settings.AppSettings;

/**
 * The apps list reached from home: the launchable apps, locking and unlocking them, search and
 * the filters.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {

    /**
     * Neither the label nor the package name of CLOCK contains "not", so the search test expects
     * NOTES alone.
     */
    private static final String NOTES = "com.example.notes";
    private static final String CLOCK = "org.example.clock";

    private HomeActivity home;

    @Before
    public void installAppsAndUnlockTheLocker() throws Exception {
        TestStores.reset();
        install(NOTES, "Notes", false);
        install(CLOCK, "Clock", true);
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = AppSettings.getInstance(app);
        // typeDigits below enters 1, 2, 3, 4 to pass this lock before home shows mainFragment.
        settings.saveLock("[1, 2, 3, 4]", 1);
        settings.setSetupCompleted(true);
        grantOverlayAndBattery(app);

        home = (HomeActivity) start().get();
        typeDigits(screen(home).getView(), 1, 2, 3, 4);
        assertEquals(R.id.mainFragment, destination(home));
        // The scan runs in the background; its end is marked in the repository's apps flag.
        Field scanned = AppListManager.class.getDeclaredField("appsLiveData");
        scanned.setAccessible(true);
        MutableLiveData<?> done = (MutableLiveData<?>) scanned.get(home.getHomeViewModel().getAppRepository());
        until(() -> Boolean.TRUE.equals(done.getValue()));
        // After the flag flips, the sleep gives the background work time to post its last results,
        // and idleFor runs them on the main looper.
        Thread.sleep(200);
        idleFor(100);
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    /**
     * Builds a package with its label and, for system apps, FLAG_SYSTEM. It then adds a Main
     * activity with an ACTION_MAIN and CATEGORY_LAUNCHER filter, so a launcher query of the
     * package manager finds it.
     */
    private static void install(String packageName, String label, boolean system) {
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        application.nonLocalizedLabel = label;
        application.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = application;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Taps the given section card on the current screen and asserts that navigation reached
     * installedAppsFragment, which all three sections share.
     */
    private void open(int section) {
        click(screen(home).getView().findViewById(section));
        assertEquals(R.id.installedAppsFragment, destination(home));
    }

    private List<AppEntity> shown() {
        RecyclerView list = screen(home).getView().findViewById(R.id.apps_list);
        return ((AppListAdapter) list.getAdapter()).getCurrentList();
    }

    private List<String> shownPackages() {
        List<String> packages = new ArrayList<>();
        for (AppEntity app : shown()) {
            packages.add(app.getPackageName());
        }
        return packages;
    }

    /** The lock icon that the app's row shows. */
    private int lockIconOf(String label) {
        // Walks up from the view holding the label until its parent is the RecyclerView, which
        // gives the whole row. getCreatedFromResId gives the drawable's resource id, which callers
        // compare with ic_lock or ic_unlock.
        View row = findText(home.getWindow().getDecorView(), label);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return shadowOf(((ImageView) row.findViewById(R.id.imv_lock)).getDrawable()).getCreatedFromResId();
    }

    private void back() {
        home.getOnBackPressedDispatcher().onBackPressed();
        // Advances two seconds of looper time so the navigation back settles before the next open.
        idleFor(2000);
    }

    @Test
    public void theListShowsTheLaunchableAppsButNotTheLocker() {
        open(R.id.primary_section_card);
        List<String> packages = shownPackages();
        assertTrue(packages.contains(NOTES));
        assertTrue(packages.contains(CLOCK));
        assertFalse(packages.contains(home.getPackageName()));
    }

    @Test
    public void tappingAnAppLocksItAndTappingAgainUnlocksIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open(R.id.primary_section_card);
        clickRow(home, "Notes");
        // Locking asks for confirmation through a dialog, while unlocking below takes a single tap
        // with no dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertTrue(AppSettings.getInstance(home).getLockedPackages().contains(NOTES));
        until(() -> lockIconOf("Notes") == R.drawable.ic_lock);

        // rows is the repository's list itself, read again below to see when its first entry is
        // replaced.
        List<AppEntity> rows = home.getHomeViewModel().getAppRepository().getAllApps();
        AppEntity before = rows.get(0);
        // A second AppListManager loads the apps from the same database and remote config, and it
        // must report exactly one locked app, NOTES.
        AppListManager fresh = new AppListManager((BaseApplication) RuntimeEnvironment.getApplication(),
                KoinJavaComponent.get(MyAppDataBase.class), KoinJavaComponent.get(FirebaseRemoteConfig.class));
        fresh.loadAppsForOwner(home);
        until(() -> fresh.getLockedApps().size() == 1 && NOTES.equals(fresh.getLockedApps().get(0).getPackageName()));
        // The fresh load rewrites the apps table, and the shown list rebuilds its rows in place from
        // each new read of it. The next tap waits until those rebuilds are over.
        until(() -> rows.get(0) != before);
        AppEntity[] last = {rows.get(0)};
        int[] unchangedPolls = {0};
        // Settle check: each poll that sees the same first entry counts up, and any change resets
        // the count to 0. The wait ends after 25 unchanged polls in a row, for example polls 1 to
        // 25 with no change.
        until(() -> {
            unchangedPolls[0] = rows.get(0) == last[0] ? unchangedPolls[0] + 1 : 0;
            last[0] = rows.get(0);
            return unchangedPolls[0] >= 25;
        });

        clickRow(home, "Notes");
        // The lock is checked in settings right away, while the icon is awaited because the row
        // redraws later.
        assertFalse(AppSettings.getInstance(home).getLockedPackages().contains(NOTES));
        until(() -> lockIconOf("Notes") == R.drawable.ic_unlock);
    }

    @Test
    public void aSearchNarrowsTheListAndAnEmptyQueryShowsAll() throws Exception {
        open(R.id.primary_section_card);
        int all = shown().size();
        Toolbar toolbar = screen(home).getView().findViewById(R.id.toolbar);
        // performIdentifierAction returns true when the search item's action is handled, which
        // shows the search input.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.search_button, 0));
        EditText query = screen(home).getView().findViewById(R.id.search_input);
        query.setText("not");
        until(() -> shownPackages().equals(List.of(NOTES)));
        query.setText("");
        until(() -> shown().size() == all);
    }

    @Test
    public void theLockedAndSystemFiltersShowOnlyTheirApps() throws Exception {
        open(R.id.primary_section_card);
        clickRow(home, "Notes");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        back();

        open(R.id.label_section_nine);
        // This section lists only NOTES, the one app locked above.
        assertEquals(List.of(NOTES), shownPackages());
        back();

        open(R.id.label_section_eleven);
        // Every row in this section has app type 2, and CLOCK, installed with FLAG_SYSTEM, is
        // among them.
        assertTrue(shownPackages().contains(CLOCK));
        for (AppEntity app : shown()) {
            assertEquals(2, app.getAppType());
        }
    }
}
