/*
 * Static helpers for storage under the shared public Pictures directory. They sum the byte size of
 * a directory tree, format byte counts for display, and locate the export and hidden folders. When
 * the network is connected, they also move a stored extensions JSON string from Paper storage into
 * a file in the hidden folder.
 */
package app.files;

import android.os.Environment;
import android.text.TextUtils;


import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import app.util.NetworkChecker;
import helpers.ExtensionParser;
import app.util.AppLockHelper;

public abstract class FileUtils {

    /**
     * Recursively sums file lengths under the given directory. Returns 0 for null and for anything
     * whose listFiles is null, such as a plain file or an unreadable path.
     */
    public static long getDirectorySize(File file) {
        long size = 0;
        if (file == null) return 0;
        if (file.listFiles() != null) {
            long entrySize = 0;
            for (File it : file.listFiles()) {
                if (it != null && it.isDirectory()) {
                    entrySize = getDirectorySize(it);

                } else if (it != null && it.isFile()) {
                    entrySize = it.length();
                }
                // Entries that are neither files nor directories add the last counted size again.
                size += entrySize;
            }
        }
        return size;
    }

    public static File getExportDirectory() {
        return new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Vault-Exported");
    }

    /**
     * Creates the hidden folder and the mapping file inside it when either is missing, then
     * returns the file. Returns null if file creation throws IOException.
     */
    private static File getExtensionsFile() {
        try {
            File folder = new File(getHiddenFolderPath());

            if (!folder.exists()) {
                folder.mkdirs();
            }

            File hiddenFile = new File(folder, ".TWVkaWFFeHRlbnNpb25NYXBwaW5n.txt");

            if (!hiddenFile.exists()) {
                hiddenFile.createNewFile();
            }

            return hiddenFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing when offline or when the stored value is absent or empty. Any exception is
     * printed and swallowed, so callers get no failure signal.
     */
    public static void backupFileExtensions(){
        try {
            if (NetworkChecker.INSTANCE.isConnected()){
                String extensionsJSON = Paper.book().read("file_extensions", "");
                if (TextUtils.isEmpty(extensionsJSON)){
                    return;
                }
                // The stored data is cleared only once the file holds it.
                if (AppLockHelper.writeFile(getExtensionsFile(), ExtensionParser.parse(extensionsJSON))) {
                    Paper.book().write("file_extensions", "");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static String getHiddenFolderPath() {
        return new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".com.apps.locker.fingerprint.lock").getAbsolutePath();
    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536, the log ratio is about 1.06, so the
     * group is 1 and 1536/1024 = 1.5, formatted as "1.5 KB". Zero or negative sizes return "0
     * Bytes".
     */
    public static String formatSize(long sizeInBytes) {
        if (sizeInBytes <= 0) {
            return "0 Bytes";
        }
        String[] sizeUnits = {"Bytes", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(
                sizeInBytes / Math.pow(1024, digitGroups)) + " " + sizeUnits[digitGroups];
    }

}
