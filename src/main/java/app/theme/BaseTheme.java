package app.theme;

/**
 * One lock theme: its type (0 pattern, 1 passcode, 2 DIY pictures), its position in its list,
 * and the resources it is drawn with. Built-in theme lists reuse one instance as a builder and
 * add build() copies of it.
 */
public class BaseTheme implements Cloneable {
    public int type;
    private int index;
    private int titleRes;
    private int labelRes;
    private int nameRes;
    private int colorRes;
    private int backgroundResId;
    private int previewId;
    // Built-in themes set no text colour: white text on their backgrounds.
    private int textColorResId = android.R.color.white;
    // Built-in themes set no dot colours: entered and remaining dots of the PIN indicator.
    private int dotColorFrom = com.apps.locker.fingerprint.lock.R.color.lock_dot_filled;
    private int dotColorTo = com.apps.locker.fingerprint.lock.R.color.lock_dot_empty;
    // 1 shows the lock icon / background image with the input.
    private int lockIconMode = 1;
    // Package of an installed theme pack; null for built-in themes.
    private String packageName;

    public BaseTheme() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setDrawableRes(int drawableRes) {
        this.backgroundResId = drawableRes;
    }

    public void setPreviewId(int previewId) {
        this.previewId = previewId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public int getDotColorFrom() {
        return dotColorFrom;
    }

    public int getDotColorTo() {
        return dotColorTo;
    }

    public int getLockIconMode() {
        return lockIconMode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * A separate copy of the current values, so the builder can go on changing.
     */
    public BaseTheme build() {
        try {
            return (BaseTheme) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
