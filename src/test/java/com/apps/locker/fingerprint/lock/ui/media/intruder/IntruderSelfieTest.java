/*
 * Tests the intruder photo feature under Robolectric. Setup saves a pattern lock, registers one
 * front-facing camera and resolves the intruder folder. One test enters wrong patterns on the lock
 * screen and counts the files in that folder. The other places JPEGs there and browses, shows and
 * deletes them from home. Rounds of wrong entries are separated by real sleeps, so each round
 * starts after the previous capture window.
 */
package com.apps.locker.fingerprint.lock.ui.media.intruder;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternView;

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
import java.io.FileOutputStream;

import app.locker.Preferences;
import vault.storage.FileVault;

/**
 * Intruder selfies: the front camera after three wrong entries, and the screen that lists, shows
 * and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class IntruderSelfieTest {

    private Application app;
    private File folder;

    @Before
    public void patternLockAndAFrontCamera() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        savePatternLock(app);
        grantOverlayAndBattery(app);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A single camera, id 0, facing front, so the app has a front camera to open.
        ShadowCamera.addCameraInfo(0, front);
        folder = FileVault.getIntruderFile(app);
    }

    @After
    public void stopKoin() throws Exception {
        // The shadow's camera info is static, so it is cleared along with Koin and the stores.
        ShadowCamera.clearCameraInfo();
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    private int photos() {
        // listFiles is null while the folder does not exist, which counts as zero photos.
        File[] files = folder.listFiles();
        return files == null ? 0 : files.length;
    }

    private PatternView threeWrongPatterns() {
        // The lock screen is opened as the service opens it, with the isFromService extra set to
        // the string "true".
        Intent intent = new Intent(app, UnlockAppOnResume2Activity.class).putExtra("isFromService", "true");
        UnlockAppOnResume2Activity lock = Robolectric.buildActivity(UnlockAppOnResume2Activity.class, intent).setup().get();
        PatternView pattern = lock.findViewById(R.id.patternView1);
        // Three identical wrong patterns. With the alert off they save nothing, and the same three
        // with the alert on save one photo.
        for (int i = 0; i < 3; i++) {
            draw(pattern, 0, 1, 2, 5);
        }
        return pattern;
    }

    @Test
    public void threeWrongEntriesSaveAPhotoOnlyWithTheAlertOn() throws Exception {
        threeWrongPatterns();
        // The alert is still off, so after the waits the folder must be empty.
        Thread.sleep(300);
        idleFor(100);
        assertEquals(0, photos());

        // 2100 ms of real time separates the rounds, so the second round does not fall inside the
        // first one's window.
        Thread.sleep(2100);
        Preferences.getInstance(app).putBoolean("key_intruder_alert", true);
        PatternView pattern = threeWrongPatterns();
        until(() -> photos() == 1);

        // A fourth wrong entry, once the capture window has passed, takes another photo.
        Thread.sleep(2100);
        draw(pattern, 0, 1, 2, 5);
        until(() -> photos() == 2);
    }

    @Test
    public void theScreenListsThePhotosShowsOneAndDeletesIt() throws Exception {
        // The folder must not exist yet. The two photos are real 4x4 JPEGs, so the screens can
        // decode them.
        assertTrue(folder.mkdirs());
        photo("Picture_1.jpg");
        photo("Picture_2.jpg");
        HomeActivity home = (HomeActivity) start().get();
        unlockWithPattern(home);
        click(screen(home).getView().findViewById(R.id.tertiary_section_card));
        assertEquals(R.id.intruderFragment, destination(home));
        RecyclerView grid = screen(home).getView().findViewById(R.id.intruder_list);
        until(() -> grid.getAdapter().getItemCount() == 2);

        // Laying the grid out at 320x480 creates child rows to tap. The first row opens the
        // gallery pager over both photos.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 480);
        click(grid.getChildAt(0));
        assertEquals(R.id.galleryFragment, destination(home));
        ViewPager pager = screen(home).getView().findViewById(R.id.intro_pager);
        assertEquals(2, pager.getAdapter().getCount());

        // The clear menu item, once confirmed, deletes the shown photo. The pager and the folder
        // drop to one, and back on the list a single row remains.
        shadowOf(home).clickMenuItem(R.id.action_clear);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, photos());

        home.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        assertEquals(R.id.intruderFragment, destination(home));
        RecyclerView rows = screen(home).getView().findViewById(R.id.intruder_list);
        until(() -> rows.getAdapter().getItemCount() == 1);
    }

    private void unlockWithPattern(HomeActivity home) {
        draw(screen(home).getView().findViewById(R.id.patternView1), SAVED_PATTERN);
        // The right pattern must lead to the main screen, where the tertiary section card opens
        // the intruder list.
        assertEquals(R.id.mainFragment, destination(home));
    }

    private File photo(String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
