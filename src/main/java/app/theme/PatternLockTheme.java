package app.theme;

/**
 * Pattern theme (type 0): the dot images of the 3x3 grid, read at row * 3 + column, and the
 * line colour.
 */
public class PatternLockTheme extends BaseTheme {
    public int[] normalIcons = new int[9];
    public int[] selectedIcons = new int[9];
    private int lineColorId;

    public void setLineColorId(int lineColorId) {
        this.lineColorId = lineColorId;
    }

    @Override
    public BaseTheme build() {
        PatternLockTheme copy = (PatternLockTheme) super.build();
        copy.normalIcons = normalIcons.clone();
        copy.selectedIcons = selectedIcons.clone();
        return copy;
    }
}
