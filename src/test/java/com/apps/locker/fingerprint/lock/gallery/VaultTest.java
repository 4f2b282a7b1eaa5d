/*
 * Drives the vault screens under Robolectric. Setup saves a pattern lock, points the public
 * folders into shared storage and registers FakeMediaStore. Each test then creates device files or
 * places files straight in a vault folder, unlocks into the vault from home, and checks the file
 * system and the lists. The helpers build on each other: openVault unlocks and opens the vault,
 * openPicker opens a tab's picker, hide selects rows and confirms, and vaultList waits until a
 * tab's list reaches a file count.
 */
package com.apps.locker.fingerprint.lock.gallery;

import static com.apps.locker.fingerprint.lock.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apps.locker.fingerprint.lock.FakeMediaStore;
import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.locker.MediaType;
import vault.storage.FileVault;

/**
 * The vault, from home's vault card: media picked from the device's albums is hidden, listed,
 * shared, taken out again and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    private Application app;
    /**
     * The DCIM/Camera folder in shared storage, where media creates every device file. It is made
     * fresh in setup.
     */
    private File camera;

    @Before
    public void patternLockAndADeviceWithMedia() throws Exception {
        // Resetting first keeps the settings stores and Paper data of an earlier test's
        // application out of this one.
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        savePatternLock(app);
        grantOverlayAndBattery(app);
        // As on a device, the public folders are inside the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        FakeMediaStore.clear();
        // Registers FakeMediaStore under the media authority, the one MediaStore URIs use, so the
        // app's media queries reach it. It is cleared just before, so rows from a previous test
        // are gone.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs must report that it created the folder, so the test stops early if the folder is
        // already there.
        assertTrue(camera.mkdirs());
    }

    @After
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    @Test
    public void hidingTwoPhotosMovesThemIntoTheVault() throws Exception {
        File one = media("images", "one.jpg");
        File two = media("images", "two.jpg");
        media("images", "kept.jpg");
        HomeActivity home = openVault();
        // Page 0 is the photos tab. Its picker grid has to list all three images before any album
        // is chosen.
        RecyclerView grid = openPicker(home, 0);
        until(() -> rows(grid) == 3);
        // All three files are in DCIM/Camera, so the album list opened from the album row has
        // exactly one entry, named Camera.
        click(screen(home).getView().findViewById(R.id.album_row));
        RecyclerView albums = screen(home).getView().findViewById(R.id.album_list);
        assertEquals(1, albums.getAdapter().getItemCount());
        layout(albums);
        clickRow(home, "Camera");
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals("Camera", ((TextView) screen(home).getView().findViewById(R.id.album_title)).getText().toString());

        // Selecting two of the three rows and hiding them must remove one.jpg and two.jpg from the
        // Camera folder. The photo vault folder then holds two files and the grid keeps a single
        // item.
        hide(home, grid, 0, 1);
        assertFalse(one.exists());
        assertFalse(two.exists());
        assertEquals(2, vault(MediaType.Photo).length);
        assertEquals(1, grid.getAdapter().getItemCount());

        // Back leaves the picker for the vault, whose photos tab must then list the two hidden
        // files.
        home.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        assertEquals(R.id.privateVaultFragment, destination(home));
        RecyclerView photos = vaultList(home, 0, 2);
    }

    @Test
    public void hidingWithNothingSelectedHidesNothing() throws Exception {
        File one = media("images", "one.jpg");
        HomeActivity home = openVault();
        RecyclerView grid = openPicker(home, 0);
        until(() -> rows(grid) == 1);

        // After tapping hide with no selection, the test waits 2500 ms, longer than the 2100 ms
        // that hide waits before confirming. Any late dialog or move would already show by then.
        click(screen(home).getView().findViewById(R.id.hide_button));
        idleFor(2500);
        // listFiles returns null when the directory does not exist, so null here means the photo
        // vault folder was never created.
        assertNull(vault(MediaType.Photo));
        assertTrue(one.exists());
        assertFalse(home.getProgressDialog().isShowing());
        // No confirmation may be open: either there is no latest dialog, or it is closed, or it
        // lacks the allow button.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog) != null);
    }

    @Test
    public void aPhotoInTheVaultIsPreviewedAndDeletedFromItsTab() throws Exception {
        // The file goes straight into the vault folder, without the picker.
        File hidden = hiddenFile(MediaType.Photo);
        HomeActivity home = openVault();
        RecyclerView grid = vaultList(home, 0, 1);
        // Tapping the single photo opens the preview pager, which holds just that one page.
        click(grid.getChildAt(0));
        assertEquals(R.id.photoInformationFragment, destination(home));
        assertEquals(1, ((ViewPager) screen(home).getView().findViewById(R.id.intro_pager)).getAdapter().getCount());
        home.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        RecyclerView photos = vaultList(home, 0, 1);

        click(photos.getChildAt(0).findViewById(R.id.btnDelete));
        // Confirming the delete dialog removes the file at once, and the list then empties.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(hidden.exists());
        until(() -> rows(photos) == 0);
    }

    @Test
    public void aVideoInTheVaultPlaysInThePlayer() throws Exception {
        File hidden = hiddenFile(MediaType.Video);
        HomeActivity home = openVault();
        // Tab 1 is the videos tab.
        showTab(home, 1);
        click(vaultList(home, 1, 1).getChildAt(0));

        assertEquals(R.id.videoPlayerFragment, destination(home));
        PlayerView player = screen(home).getView().findViewById(R.id.player_view);
        // The player's current item must point at the vault file itself.
        assertEquals(Uri.fromFile(hidden), player.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        // The toolbar's first child is taken as its navigation button, which must lead back to the
        // vault.
        click(((Toolbar) screen(home).getView().findViewById(R.id.toolbar)).getChildAt(0));
        idleFor(100);
        assertEquals(R.id.privateVaultFragment, destination(home));
    }

    @Test
    public void hiddenAudioIsListedSharedAndTakenOut() throws Exception {
        File song = media("audio", "song.mp3");
        HomeActivity home = openVault();
        // Tab 2 is the audio tab, and a single row is hidden from its picker.
        RecyclerView list = openPicker(home, 2);
        until(() -> rows(list) == 1);
        hide(home, list, 0);
        assertFalse(song.exists());
        // The moved file is the only one in the audio vault folder.
        File hidden = vault(MediaType.Audio)[0];

        home.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        showTab(home, 2);
        RecyclerView recordings = vaultList(home, 2, 1);

        click(recordings.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.exd.app.lock.photo.vault.lock.videos.media.provider", shared.getAuthority());

        click(recordings.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        until(() -> rows(recordings) == 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(hidden.exists());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Unlocked/" + hidden.getName() + ".mp3").exists());
    }

    @Test
    public void takingOutARecordingThatIsGoneClosesTheLoadingDialog() throws Exception {
        File hidden = hiddenFile(MediaType.Audio);
        HomeActivity home = openVault();
        showTab(home, 2);
        RecyclerView recordings = vaultList(home, 2, 1);
        // The file is deleted after the list has shown it, so taking it out finds nothing on disk.
        assertTrue(hidden.delete());

        click(recordings.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
        idleFor(100);
        // The loading dialog must be closed and no MaterialDialog may be shown, unlike after the
        // successful take-out.
        assertFalse(home.getProgressDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    /**
     * Writes the file's name as its content, so every file is non-empty, and registers the file
     * under the given kind.
     */
    private File media(String kind, String name) throws Exception {
        File file = new File(camera, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        FakeMediaStore.add(kind, file);
        return file;
    }

    /** A file already in the vault folder of that kind. */
    private File hiddenFile(MediaType type) throws Exception {
        // mkdirs must succeed, so the vault folder of that type must not exist yet.
        File vaultDir = FileVault.getVaultDirectory(app, type);
        assertTrue(vaultDir.mkdirs());
        // The name is fixed, so a test can create only one hidden file per type this way.
        File hidden = new File(vaultDir, "1700000000000");
        assertTrue(hidden.createNewFile());
        return hidden;
    }

    private File[] vault(MediaType type) {
        return FileVault.getVaultDirectory(app, type).listFiles();
    }

    private HomeActivity openVault() throws Exception {
        HomeActivity home = (HomeActivity) start().get();
        // Unlocks the first screen with the saved pattern. The secondary section card on the next
        // screen must lead to the vault, which the destination assert checks.
        draw(screen(home).getView().findViewById(R.id.patternView1), SAVED_PATTERN);
        click(screen(home).getView().findViewById(R.id.secondary_section_card));
        assertEquals(R.id.privateVaultFragment, destination(home));
        return home;
    }

    /** The fragment of the vault's tab, as the pager shows it. */
    private static Fragment tab(HomeActivity home, int page) {
        ViewPager pager = screen(home).getView().findViewById(R.id.vault_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
    }

    private static void showTab(HomeActivity home, int page) {
        ((ViewPager) screen(home).getView().findViewById(R.id.vault_pager)).setCurrentItem(page);
        idleFor(100);
    }

    /** Taps the add button of the vault's tab, which opens the device's media of that kind. */
    private static RecyclerView openPicker(HomeActivity home, int page) {
        showTab(home, page);
        click(tab(home, page).getView().findViewById(R.id.empty_icon));
        assertEquals(R.id.customGalleryFragment, destination(home));
        idleFor(300);
        return screen(home).getView().findViewById(R.id.media_list);
    }

    private static void hide(HomeActivity home, RecyclerView grid, int... rows) {
        // Layout creates the child views that are then clicked by position. A position outside the
        // laid-out area would have no child.
        layout(grid);
        for (int row : rows) {
            click(grid.getChildAt(row));
        }
        View hide = screen(home).getView().findViewById(R.id.hide_button);
        assertEquals(View.VISIBLE, hide.getVisibility());
        click(hide);
        // Waits 2100 ms before confirming. The latest dialog must then carry the allow button.
        idleFor(2100);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow_dialog));
    }

    /** The list of the vault's tab once it shows that many files, laid out. */
    private static RecyclerView vaultList(HomeActivity home, int page, int files) throws InterruptedException {
        // The tab's view can still be null until the pager creates it, so this wait comes before
        // findViewById.
        until(() -> tab(home, page).getView() != null);
        RecyclerView list = tab(home, page).getView().findViewById(R.id.vault_list);
        until(() -> rows(list) == files);
        layout(list);
        return list;
    }

    /** The rows the list shows; -1 while its screen has not handed it an adapter yet. */
    private static int rows(RecyclerView list) {
        // Returning -1 keeps until waiting, so a wanted count of 0 cannot match before the list
        // has an adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void layout(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 480x800 layout then makes the list
        // bind child views that can be clicked by index.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }
}
