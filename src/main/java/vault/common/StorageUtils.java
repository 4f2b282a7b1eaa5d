package vault.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {

    private StorageUtils() {
    }

    /**
     * Root paths of the mounted shared storage volumes, in the system's order (built-in storage
     * first), e.g. /storage/emulated/0 and /storage/ABCD-1234. With removableOnly only the
     * removable volumes (SD cards), which apps can change only through a document tree, are
     * listed.
     */
    public static List<String> getStorageDirectories(Context context, boolean removableOnly) {
        List<String> roots = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) continue;
            // The app folder is <root>/Android/data/<package>/files.
            String path = dir.getAbsolutePath();
            int idx = path.indexOf("/Android/data/");
            if (idx <= 0) continue;
            if (removableOnly) {
                try {
                    if (!Environment.isExternalStorageRemovable(dir)) continue;
                } catch (IllegalArgumentException e) {
                    continue;
                }
            }
            roots.add(path.substring(0, idx));
        }
        return roots;
    }
}
