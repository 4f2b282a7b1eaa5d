/*
 * Builds lists of passcode and pattern lock themes from another installed package's resources,
 * found by naming convention, and caches each list per package name. A theme count is read from a
 * string resource. For each numbered theme, the background, preview, icon and color resource ids
 * are then resolved with getIdentifier, which returns 0 for missing names. Theme-specific icon
 * names take precedence over shared ones. getPasscodeTheme and getPatternTheme index into these
 * lists, and getDrawable loads a single drawable from a package's resources.
 */
package app.theme;

import androidx.core.content.res.ResourcesCompat;

import utils.CollectionUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ThemeResources {
    private static ThemeResources instance;
    /**
     * Resource base names. Most get a theme number appended, and the icon names also take a theme
     * and position suffix through the name helpers below.
     */
    private final String backgroundName = "bg";
    private final String passcodePreviewName = "passcode_preview";
    private final String numberName = "number";
    private final String numberActiveName = "number_active";
    private final String crossIconName = "ic_cross";
    private final String crossActiveIconName = "ic_cross_active";
    private final String textColorName = "text_color";
    private final String themesSizePasscodeName = "themes_size_passcode";
    private final String patternPreviewName = "pattern_preview";
    private final String activeButtonName = "btn_active";
    private final String normalButtonName = "btn_normal";
    private final String lineColorName = "line_color";
    private final String themesSizePatternName = "themes_size_pattern";
    /**
     * Keyed by package name and never cleared. Only non-empty lists are served from here, so a
     * package that yielded no themes is rebuilt on each request.
     */
    private HashMap patternThemeCache = new HashMap();
    private HashMap passcodeThemeCache = new HashMap();

    public ThemeResources() {
    }

    /**
     * Example: ("number_active", 2, 5) gives "number_active2_5", the active image of digit 5 for
     * theme 2.
     */
    private String passcodeDrawableName(String name, int themeIndex, int position) {
        return name + themeIndex + "_" + position;
    }

    /**
     * Same format as the passcode helper, used for pattern button names such as "btn_normal3_0".
     */
    private String patternDrawableName(String name, int themeIndex, int position) {
        return name + themeIndex + "_" + position;
    }

    public static ThemeResources getInstance() {
        if (instance == null) {
            instance = new ThemeResources();
        }
        return instance;
    }

    public PasscodeTheme getPasscodeTheme(Context context, String packageName, int index) {
        // The index is zero-based while resource themes start at 1. An index outside the list
        // throws IndexOutOfBoundsException, including when loading failed and the list is empty.
        return (PasscodeTheme) getPasscodeThemes(context, packageName).get(index);
    }

    public Drawable getDrawable(Context context, String packageName, int resId) {
        try {
            // getResourcesForApplication throws for a package that is not installed. That error
            // and a missing resource are both logged, and the method returns null.
            return ResourcesCompat.getDrawable(context.getPackageManager().getResourcesForApplication(packageName), resId, null);
        } catch (Exception e) {
            Log.e("getDrawableFromResId", "getDrawableFromResId error: " + e.getMessage());
            return null;
        }
    }

    public ArrayList getPasscodeThemes(Context context, String packageName) {
        // A cached empty list is ignored here, so a failed or empty load is retried on the next
        // call.
        if (CollectionUtils.isNotEmpty((List) this.passcodeThemeCache.get(packageName))) {
            return (ArrayList) this.passcodeThemeCache.get(packageName);
        }
        ArrayList themes = new ArrayList();
        try {
            Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(packageName);
            if (resourcesForApplication != null) {
                int stringId = getStringId(resourcesForApplication, packageName, this.themesSizePasscodeName);
                // A missing count string gives id 0, for which getString throws, and a non-numeric
                // value makes parseInt throw. Both land in the catch and leave the list empty.
                int themeCount = Integer.parseInt(getStringValue(resourcesForApplication, stringId));
                // Themes are numbered from 1, so list position i holds theme i+1. With a count of
                // 3 the background names used are bg1, bg2 and bg3.
                for (int themeIndex = 1; themeIndex <= themeCount; themeIndex++) {
                    PasscodeTheme passcodeTheme = new PasscodeTheme();
                    passcodeTheme.setPackageName(packageName);
                    passcodeTheme.setType(1);
                    passcodeTheme.setDrawableRes(getDrawableId(resourcesForApplication, packageName, this.backgroundName + themeIndex));
                    passcodeTheme.setPreviewId(getDrawableId(resourcesForApplication, packageName, this.passcodePreviewName + themeIndex));
                    // The text color is stored as the id of a string resource, not a color
                    // resource.
                    passcodeTheme.setTextColorId(getStringId(resourcesForApplication, packageName, this.textColorName + themeIndex));
                    // Slots 0 to 9 hold the digit images and slot 10 holds the cross icon, in both
                    // the normal and the selected arrays.
                    passcodeTheme.normalIcons = new int[11];
                    for (int digit = 0; digit < 10; digit++) {
                        passcodeTheme.normalIcons[digit] = getDrawableId(resourcesForApplication, packageName, this.numberName + digit);
                    }
                    passcodeTheme.normalIcons[10] = getDrawableId(resourcesForApplication, packageName, this.crossIconName);
                    passcodeTheme.selectedIcons = new int[11];
                    for (int digit = 0; digit < 10; digit++) {
                        passcodeTheme.selectedIcons[digit] = getDrawableId(resourcesForApplication, packageName, this.numberActiveName + digit);
                    }
                    passcodeTheme.selectedIcons[10] = getDrawableId(resourcesForApplication, packageName, this.crossActiveIconName);
                    // Theme-specific digit images override the shared ones; a missing normal image falls back to the active one.
                    for (int digit = 0; digit < 10; digit++) {
                        // Example: if number_active2_5 exists but number2_5 does not, theme 2
                        // shows that active image for digit 5 in both states. If the active name
                        // is missing, the shared images stay, even when a theme-specific normal
                        // image exists.
                        int drawableId = getDrawableId(resourcesForApplication, packageName, passcodeDrawableName(this.numberActiveName, themeIndex, digit));
                        if (drawableId != 0) {
                            passcodeTheme.selectedIcons[digit] = drawableId;
                            int normalDrawableId = getDrawableId(resourcesForApplication, packageName, passcodeDrawableName(this.numberName, themeIndex, digit));
                            int[] normalNumbers = passcodeTheme.normalIcons;
                            if (normalDrawableId == 0) {
                                normalDrawableId = drawableId;
                            }
                            normalNumbers[digit] = normalDrawableId;
                        }
                    }
                    themes.add(passcodeTheme);
                }
            }
        } catch (Exception e) {
            // Themes added before the failure are kept, and that partial list is cached below.
            e.printStackTrace();
        }
        this.passcodeThemeCache.put(packageName, themes);
        return themes;
    }

    public ArrayList getPatternThemes(Context context, String packageName) {
        // Same caching rule as for the passcode list.
        if (CollectionUtils.isNotEmpty((List) this.patternThemeCache.get(packageName))) {
            return (ArrayList) this.patternThemeCache.get(packageName);
        }
        ArrayList themes = new ArrayList();
        try {
            Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(packageName);
            if (resourcesForApplication != null) {
                int stringId = getStringId(resourcesForApplication, packageName, this.themesSizePatternName);
                int themeCount = Integer.parseInt(getStringValue(resourcesForApplication, stringId));
                for (int themeIndex = 1; themeIndex <= themeCount; themeIndex++) {
                    PatternLockTheme patternTheme = new PatternLockTheme();
                    patternTheme.setPackageName(packageName);
                    // Pattern themes are tagged type 0, and passcode themes type 1.
                    patternTheme.setType(0);
                    patternTheme.setDrawableRes(getDrawableId(resourcesForApplication, packageName, this.backgroundName + themeIndex));
                    patternTheme.setPreviewId(getDrawableId(resourcesForApplication, packageName, this.patternPreviewName + themeIndex));
                    // Every slot first gets the shared btn_active and btn_normal images. The
                    // arrays come from PatternLockTheme and are not allocated here.
                    Arrays.fill(patternTheme.selectedIcons, getDrawableId(resourcesForApplication, packageName, this.activeButtonName));
                    Arrays.fill(patternTheme.normalIcons, getDrawableId(resourcesForApplication, packageName, this.normalButtonName));
                    // Overrides apply to the nine button positions 0 to 8, with the same fallback
                    // rules as the passcode digits.
                    for (int button = 0; button < 9; button++) {
                        int drawableId = getDrawableId(resourcesForApplication, packageName, patternDrawableName(this.activeButtonName, themeIndex, button));
                        if (drawableId != 0) {
                            patternTheme.selectedIcons[button] = drawableId;
                            int normalDrawableId = getDrawableId(resourcesForApplication, packageName, patternDrawableName(this.normalButtonName, themeIndex, button));
                            int[] normalButtons = patternTheme.normalIcons;
                            if (normalDrawableId == 0) {
                                normalDrawableId = drawableId;
                            }
                            normalButtons[button] = normalDrawableId;
                        }
                    }
                    // Like the text color, the line color is resolved as a string resource id.
                    patternTheme.setLineColorId(getStringId(resourcesForApplication, packageName, this.lineColorName + themeIndex));
                    patternTheme.setTextColorId(getStringId(resourcesForApplication, packageName, this.textColorName + themeIndex));
                    themes.add(patternTheme);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.patternThemeCache.put(packageName, themes);
        return themes;
    }

    public PatternLockTheme getPatternTheme(Context context, String packageName, int index) {
        return (PatternLockTheme) getPatternThemes(context, packageName).get(index);
    }

    public int getDrawableId(Resources resources, String packageName, String name) {
        // Builds a fully qualified name such as pkg:drawable/bg1. getIdentifier returns 0 when no
        // such resource exists.
        return resources.getIdentifier(packageName + ":drawable/" + name, null, null);
    }

    public String getStringValue(Resources resources, int resId) {
        // Throws Resources.NotFoundException for an unknown id, including 0.
        return resources.getString(resId);
    }

    public int getStringId(Resources resources, String packageName, String name) {
        return resources.getIdentifier(packageName + ":string/" + name, null, null);
    }
}
