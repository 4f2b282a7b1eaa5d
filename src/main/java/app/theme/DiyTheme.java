package app.theme;

import com.apps.locker.fingerprint.lock.R;

/**
 * DIY picture theme (type 2): a grid layout of ten shaped picture cells, the shape and mask
 * drawn on each cell, the pictures shown without user photos, and the theme's artwork.
 */
public class DiyTheme extends BaseTheme {
    private int layoutId = R.layout.diy_theme_grid;
    private int landscapeLayoutId = R.layout.diy_theme_grid;
    private int shape = R.drawable.diy_cell_shape;
    private int mask = R.drawable.diy_cell_mask;
    private int[] backgroundDrawables = new int[]{
            R.drawable.ic_p_n_0, R.drawable.ic_p_n_1, R.drawable.ic_p_n_2, R.drawable.ic_p_n_3,
            R.drawable.ic_p_n_4, R.drawable.ic_p_n_5, R.drawable.ic_p_n_6, R.drawable.ic_p_n_7,
            R.drawable.ic_p_n_8, R.drawable.ic_p_n_9};
    private int iconRes;
    private int thumbnailRes;
    private int passcodeRes;
    private int passcodeThumbRes;

    public int getLayoutId() {
        return layoutId;
    }

    public int getLandscapeLayoutId() {
        return landscapeLayoutId;
    }

    public int getShape() {
        return shape;
    }

    public int getMask() {
        return mask;
    }

    public int[] getBackgroundDrawables() {
        return backgroundDrawables;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * The wallpaper is the theme's background.
     */
    public void setWallpaperRes(int wallpaperRes) {
        setDrawableRes(wallpaperRes);
    }

    public void setThumbnailRes(int thumbnailRes) {
        this.thumbnailRes = thumbnailRes;
    }

    public void setPasscodeRes(int passcodeRes) {
        this.passcodeRes = passcodeRes;
    }

    public void setPasscodeThumbRes(int passcodeThumbRes) {
        this.passcodeThumbRes = passcodeThumbRes;
    }
}
