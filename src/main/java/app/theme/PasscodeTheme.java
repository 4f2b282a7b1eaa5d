package app.theme;

/**
 * Passcode keypad theme (type 1): eleven key images each for the normal and pressed state,
 * digits 1 to 9, then 0, then delete.
 */
public class PasscodeTheme extends BaseTheme {
    public int[] normalIcons;
    public int[] selectedIcons;

    @Override
    public BaseTheme build() {
        PasscodeTheme copy = (PasscodeTheme) super.build();
        copy.normalIcons = normalIcons == null ? null : normalIcons.clone();
        copy.selectedIcons = selectedIcons == null ? null : selectedIcons.clone();
        return copy;
    }
}
