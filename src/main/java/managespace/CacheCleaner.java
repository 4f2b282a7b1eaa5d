package managespace;

import android.content.Context;

import java.io.File;

/** Deletes what the app keeps in its cache directories. */
public final class CacheCleaner {

    public interface ClearCacheListener {
        void onClearCacheSuccess();
    }

    private CacheCleaner() {
    }

    /** The internal cache dir and, when there is one, the external cache dir. */
    public static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static void clean(Context context, ClearCacheListener listener) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
        if (listener != null) {
            listener.onClearCacheSuccess();
        }
    }

    /** Deletes everything inside dir and keeps dir itself. */
    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
