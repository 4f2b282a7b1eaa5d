package media;

import java.util.Arrays;

import constants.FileExtensions;

/**
 * A file moved into or out of the vault. titleName is the file's name, filePath its full path,
 * parentPath its folder; fileType is ".photo", ".video" or an audio extension such as ".mp3".
 */
public class MediaItem {
    private int id;
    private String albumName;
    private boolean selected;
    private long size;
    private String titleName;
    private String fileType;
    private String parentPath;
    private long dateAdded;
    private long lockedTime;
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getLockedTime() {
        return lockedTime;
    }

    public void setLockedTime(long lockedTime) {
        this.lockedTime = lockedTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The file's name as shown: titleName, or the last part of filePath when there is no title.
     */
    public String getName() {
        if (titleName != null && !titleName.isEmpty()) {
            return titleName;
        }
        if (filePath == null) {
            return "";
        }
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    /**
     * The name without its extension, so that a restored file gets exactly one: "song.mp3" gives
     * "song", a vault file named "1700000000000" stays as it is.
     */
    public String getBaseName() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public boolean isVideo() {
        return ".video".equals(fileType) || Arrays.asList(FileExtensions.VIDEO_EXTENSIONS).contains(fileType);
    }
}
