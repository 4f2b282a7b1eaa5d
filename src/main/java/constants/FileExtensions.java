package constants;

/**
 * File extensions (with the dot) of the media kinds the vault restores.
 */
public final class FileExtensions {
    public static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".m4v", ".ts"};
    public static final String[] AUDIO_EXTENSIONS = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".amr", ".flac", ".opus"};

    private FileExtensions() {
    }
}
