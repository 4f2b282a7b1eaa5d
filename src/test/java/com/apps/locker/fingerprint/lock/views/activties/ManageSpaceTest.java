/*
 * Robolectric tests for MyClearDataAndCacheActivity, which shows and clears the app's cache and
 * data sizes. Each test starts from a saved pattern lock with one locked package. It taps the
 * cache or data panel and checks the files on disk, the lock settings and the size labels, whose
 * text must end with FileUtils.formatSize of the expected byte count.
 */
package com.apps.locker.fingerprint.lock.views.activties;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.files.FileUtils;
import settings.AppSettings;

/**
 * Manage space (the manifest's manageSpaceActivity): the sizes of the app's cache and data, and
 * clearing each.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSpaceTest {

    private Application app;
    private AppSettings settings;

    /**
     * Stores are reset first so a lock or locked package left by an earlier test cannot leak in.
     * settings is kept so tests can read the same settings after clearing.
     */
    @Before
    public void aLockedApp() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        settings = savePatternLock(app);
        settings.addLockedPackage("com.example.bank");
    }

    /**
     * Koin's global context outlives a test, and stopping it lets the next test's application
     * start it again.
     */
    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    private static String text(MyClearDataAndCacheActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheShownSizeDrops() throws Exception {
        // The 4096-byte file is written before the screen is set up, so the size shown at creation
        // already counts it.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "thumbs.bin"))) {
            out.write(new byte[4096]);
        }
        MyClearDataAndCacheActivity screen = Robolectric.setupActivity(MyClearDataAndCacheActivity.class);
        assertTrue(text(screen, R.id.clear_cache_text).endsWith(FileUtils.formatSize(4096)));

        click(screen.findViewById(R.id.leftPanel));
        // listFiles returns null for a missing folder, so this also requires the cache folder
        // itself to survive the clear.
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertTrue(text(screen, R.id.clear_cache_text).endsWith(FileUtils.formatSize(0)));
    }

    @Test
    public void clearingDataRemovesTheLockAndTheLockedAppsOnlyWhenConfirmed() throws Exception {
        MyClearDataAndCacheActivity screen = Robolectric.setupActivity(MyClearDataAndCacheActivity.class);
        // The data panel asks first. Cancelling must keep both the lock secret and the one locked
        // package, and only the allow button clears them.
        click(screen.findViewById(R.id.rightPanel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_dialog));
        assertTrue(settings.hasLockSecret());
        assertEquals(1, settings.getLockedPackages().size());

        click(screen.findViewById(R.id.rightPanel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertFalse(settings.hasLockSecret());
        assertTrue(settings.getLockedPackages().isEmpty());
        assertTrue(text(screen, R.id.clear_data_text).endsWith(FileUtils.formatSize(0)));
        // The screen finishes only after a delay, so the clock is advanced 4.5 seconds before
        // checking.
        idleFor(4500);
        assertTrue(screen.isFinishing());
    }
}
