/*
 * Copies files into per-media-type vault directories and deletes files, choosing the deletion
 * route by location. A path under the first storage root reported by StorageUtils is deleted
 * through the document tree URI saved under TREE_URI. Any other path is deleted through
 * java.io.File, recursing into directories. Outcomes come back as an OperationResult with a
 * localized message, and exceptions are caught and turned into failures. Copies share the
 * cancelled flag and the bytesCopied counter on the instance.
 */
package vault.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import androidx.documentfile.provider.DocumentFile;

import com.apps.locker.fingerprint.lock.R;

import app.files.MediaScanner;
import app.locker.MediaType;
import app.locker.Preferences;
import utils.CollectionUtils;
import vault.common.OperationResult;
import vault.common.StorageUtils;

public class FileVault {
    private long savedLength = 0;

    /**
     * Grows by each buffer that copyToVault writes, and no copy resets it.
     */
    private long bytesCopied = 0;

    private long savedOffset = 0;

    /**
     * copyToVault clears this at its start and checks it before each buffer write. Being volatile,
     * a value set on another thread is seen by the loop.
     */
    private volatile boolean cancelled = false;

    public FileVault() {

    }

    private void notifyProgress() {
    }

    /**
     * Deletes MediaStore rows whose DATA column equals the canonical path. If none matched and the
     * absolute path differs, for example through a symbolic link, it retries with the absolute
     * form. A canonicalization error falls back to the absolute path.
     */
    public static void removeFromMediaStore(android.content.ContentResolver resolver, File f) {
        String filePath;
        try { filePath = f.getCanonicalPath(); } catch (IOException e) { filePath = f.getAbsolutePath(); }
        Uri mediaUri = android.provider.MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA + "=?";
        int rows = resolver.delete(mediaUri, selection, new String[]{ filePath });
        if (rows == 0) {
            String abs = f.getAbsolutePath();
            if (!abs.equals(filePath)) {
                resolver.delete(mediaUri, selection, new String[]{ abs });
            }
        }
    }

    /**
     * Walks from the tree root one path segment at a time. For /storage/card/DCIM/a.jpg with
     * storage name card, it looks up DCIM and then a.jpg. A missing segment fails with the path
     * appended. An empty relative path leaves the tree root itself as the target.
     */
    private OperationResult deleteFromTree(Context context, File file) {
        try {
            String savedUri = Preferences.getString(context, "TREE_URI", "");
            Uri treeUri = Uri.parse(savedUri);
            DocumentFile tree = DocumentFile.fromTreeUri(context, treeUri);
            String relative = stripStoragePrefix(context, file.getPath());
            DocumentFile doc = tree;
            if (!relative.isEmpty()) {
                for (String part : relative.trim().split("\\/")) {
                    if (!part.isEmpty()) {
                        doc = doc.findFile(part);
                        if (doc == null) return new OperationResult(false, context.getString(R.string.vault_not_found_in_tree) + file.getPath());
                    }
                }
            }
            if (doc != null && doc.delete()) {
                // The index rows are removed only after the document delete succeeds.
                removeFromMediaStore(context.getContentResolver(), file);
                return new OperationResult(true, context.getString(R.string.vault_deleted));
            }
            return new OperationResult(false, context.getString(R.string.vault_delete_failed));
        } catch (Exception e) {
            return new OperationResult(false, context.getString(R.string.vault_delete_failed) + "\n" + e.getMessage());
        }
    }

    /**
     * Deletes children before the directory. The first file or folder that cannot be deleted ends
     * the walk with a failure. A null from listFiles throws into the catch and reports failure.
     */
    private OperationResult deleteRecursive(Context context, File file) {
        // A path that does not exist skips the walk and reports failure below.
        try {
            if (file.exists()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        OperationResult result = deleteRecursive(context, files[i]);
                        if (!result.isSuccess()) {
                            return result;
                        }
                    } else {
                        boolean deleted = files[i].delete();
                        if (!deleted) {
                            return new OperationResult(false, context.getString(R.string.vault_delete_failed));
                        } else {
                            // Each deleted file is rescanned so the media index drops it.
                            MediaScanner.scanFile(context, files[i].getAbsolutePath());
                        }
                    }
                }

                // This is an exact string comparison against the public Download directory, so
                // that folder keeps its place after its contents are removed and a distinct
                // message is reported.
                if (!file.getPath().equals(Environment.getExternalStorageDirectory() + "/Download")) {

                    boolean deleted = file.delete();
                    if (deleted) {
                        return new OperationResult(true, context.getString(R.string.vault_deleted));
                    }

                    return new OperationResult(false, context.getString(R.string.vault_delete_failed));

                } else {
                    return new OperationResult(false, context.getString(R.string.vault_download_not_deleted));
                }
            }
            return new OperationResult(false, context.getString(R.string.vault_delete_failed));
        } catch (Exception e) {
            return new OperationResult(false, context.getString(R.string.vault_delete_failed) + "\n" + e.getMessage());
        }
    }


    /**
     * Only builds a path under the app's private files directory; nothing is created on disk.
     */
    public static File getIntruderFile(Context context) {
        File file = new File(context.getFilesDir(), "." + context.getPackageName());
        File cryptFile = new File(file, "/dont_remove/.intruder/");
        File typeFile = new File(cryptFile, "type_1");
        return typeFile;
    }

    public static String getStoragePath(Context context) {
        List<String> candidates = StorageUtils.getStorageDirectories(context, true);
        // Returns the first candidate, or an empty string when the list is empty.
        return !CollectionUtils.isEmpty(candidates) ? candidates.get(0) : "";
    }

    /**
     * Returns the last path segment of the storage root, or an empty string when no root is found.
     */
    public static String getStorageName(Context context) {
        String external = getStoragePath(context);
        if (TextUtils.isEmpty(external))
            return "";
        File externalFile = new File(external);
        return externalFile.getName();
    }

    /**
     * Returns the path after the storage name, without its leading separator. For
     * /storage/card/DCIM/a.jpg and the name card, the tail /DCIM/a.jpg becomes DCIM/a.jpg. Only
     * the first occurrence of the name is used, and any error yields an empty string.
     */
    private static String stripStoragePrefix(Context context, String fullPath) {
        try {
            String name = getStorageName(context);
            int idx = fullPath.indexOf(name);
            String tail = "";
            try {
                int start = idx + name.length();
                tail = fullPath.substring(start).trim();
            } catch (Exception e) { }
            if (tail.length() > 0) tail = tail.substring(1).trim();
            return tail;
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * Builds a fixed nested path under the public Downloads directory. Photo maps to type_1, Video
     * to type_2, and every other value, including null, to type_3. Nothing is created here.
     */
    public static File getVaultDirectory(Context context, MediaType type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "." + context.getPackageName());
        File file = new File(dir, "/dont_remove/.vault/");
        File file2 = new File(file, "/ZG9udF9yZW1vdmU/");
        File cryptFile = new File(file2, "/ZG9udF9yZW1vdmU/.vault/");
        if (type == MediaType.Photo)
            return new File(cryptFile, "type_1");
        else if (type == MediaType.Video)
            return new File(cryptFile, "type_2");
        else
            return new File(cryptFile, "type_3");
    }

    public static boolean isTreeUriSet(Context context) {
        if (context == null) return false;
        // The application context is read, and a missing or empty value counts as unset.
        String uriStr = Preferences.getString(context.getApplicationContext(), "TREE_URI", null);
        return uriStr != null && !uriStr.isEmpty();
    }

    public static boolean isInStorage(Context context, String filePath) {
        try {
            String external = getStoragePath(context);
            if (external != null && !external.isEmpty()) {
                // This is a plain string-prefix test against the first storage root, and it is
                // false when no root exists or an error occurs.
                return filePath.startsWith(external);
            }
        } catch (Exception ignored) {}
        return false;
    }

    public OperationResult copyToVault(Context context, File fileFrom, String mediaPath, String fileName) {
        try {
            // The flag is cleared first so a cancel left over from an earlier copy does not stop
            // this one.
            cancelled = false;
            if (!fileFrom.exists()) {
                return new OperationResult(false, context.getString(R.string.vault_source_missing));
            } else {
                File file = new File(mediaPath);
                if (!file.exists()) file.mkdirs();

                // FileOutputStream truncates an existing file, so a file with the same name is
                // overwritten.
                File fileTo = new File(mediaPath, fileName);

                Log.d("TAG", "copyMediaToVaultCheck: " + fileTo.getAbsolutePath());
                Log.d("TAG", "copyMediaToVaultCheck: " + fileTo.getPath());

                if (!fileTo.exists()) {
                    fileTo.createNewFile();
                }

                FileInputStream inputStream = new FileInputStream(fileFrom);
                FileOutputStream outPutStream = new FileOutputStream(fileTo);

                // Data moves in 1 KB steps, so a cancel takes effect at the next buffer boundary.
                byte[] buff = new byte[1024];
                int length;
                Log.d("TAG", "copyMediaToVaultCheck: 1");
                while ((length = inputStream.read(buff)) != -1) {
                    if (this.cancelled) {
                        break;
                    }

                    outPutStream.write(buff, 0, length);
                    bytesCopied += length;
                    notifyProgress();
                }
                Log.d("TAG", "copyMediaToVaultCheck: 2");

                // Close errors are only printed, and the copy still reports success.
                try {
                    inputStream.close();
                    outPutStream.flush();
                    outPutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return new OperationResult(true, context.getString(R.string.vault_copied));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new OperationResult(false, context.getString(R.string.vault_copy_failed) + "\n" + e.getMessage());
        }
    }

    public OperationResult deleteFile(Context context, File file) {
        if (context == null) return new OperationResult(false, "Context is NULL");
        // A path on the storage root can only be deleted through the tree URI, so without it the
        // method fails without touching the file.
        if (isInStorage(context, file.getPath())) {
            return isTreeUriSet(context) ? deleteFromTree(context, file) : new OperationResult(false, context.getString(R.string.vault_tree_uri_not_set));
        }

        try {
            // Directories go through the recursive walk. Plain files are deleted directly and
            // rescanned so the media index forgets them.
            if (file.isDirectory()) {
                return deleteRecursive(context, file);
            } else {
                if (file.delete()) {
                    MediaScanner.scanFile(context, file.getAbsolutePath());
                    return new OperationResult(true, context.getString(R.string.vault_deleted));
                } else {
                    return new OperationResult(false, context.getString(R.string.vault_delete_failed));
                }
            }
        } catch (Exception e) {
            return new OperationResult(false, context.getString(R.string.vault_delete_failed) + "\n" + e.getMessage());
        }
    }
}
