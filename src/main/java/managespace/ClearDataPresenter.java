package managespace;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

import app.files.FileUtils;

/**
 * The app's data: everything under its data directory (files, shared prefs, databases, cache) except
 * the native library link, which belongs to the installed package.
 */
public class ClearDataPresenter {

    private static final String LIB_DIR = "lib";

    private ClearView view;

    public ClearDataPresenter(ClearView view) {
        this.view = view;
    }

    private File dataDir(Context context) {
        return new File(context.getApplicationInfo().dataDir);
    }

    public long getDataSize() {
        if (view == null) return 0;
        long size = 0;
        File[] children = dataDir(view.getContext()).listFiles();
        if (children == null) return 0;
        for (File child : children) {
            if (LIB_DIR.equals(child.getName())) continue;
            size += child.isDirectory() ? FileUtils.getDirectorySize(child) : child.length();
        }
        return size;
    }

    public void clearData() {
        if (view == null) return;
        Context context = view.getContext();
        // The settings live on in memory after their file is gone, so they are emptied as well.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        File[] children = dataDir(context).listFiles();
        if (children != null) {
            for (File child : children) {
                if (LIB_DIR.equals(child.getName())) continue;
                CacheCleaner.deleteContents(child);
                child.delete();
            }
        }
        CacheCleaner.deleteContents(context.getExternalCacheDir());
        view.onClearDataSuccess();
    }

    public void release() {
        view = null;
    }
}
