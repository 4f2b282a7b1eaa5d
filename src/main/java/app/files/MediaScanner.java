package app.files;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.apps.locker.fingerprint.lock.BaseApplication;

import java.io.File;

/**
 * Tells the media store that a file was added, changed or deleted, so galleries show the
 * current state.
 */
public final class MediaScanner {

    private MediaScanner() {
    }

    public static void scanFile(File file) {
        scanFile(BaseApplication.Companion.getContext(), file.getAbsolutePath());
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
