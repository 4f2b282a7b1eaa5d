package storage;

/**
 * Maps a MediaItem file type to the extension a restored file gets.
 */
public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    /**
     * ".photo" gives ".jpg", ".video" gives ".mp4"; a type that already is an extension (".mp3")
     * is kept; anything else gives "" so the caller works it out from the name.
     */
    public static String getExtension(String fileType) {
        if (fileType == null) {
            return "";
        }
        switch (fileType) {
            case ".photo":
                return ".jpg";
            case ".video":
                return ".mp4";
            default:
                return fileType.startsWith(".") && fileType.length() > 1 ? fileType : "";
        }
    }
}
