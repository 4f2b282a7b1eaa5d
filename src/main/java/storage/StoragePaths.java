package storage;

import android.os.Environment;

import java.io.File;

/**
 * Where files taken out of the vault are put: a folder in the public Downloads.
 */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static File getUnlockDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Unlocked");
    }
}
