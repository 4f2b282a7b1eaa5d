/*
 * Loads the gradient, palette and default theme lists once when constructed and picks a theme from
 * them by type and index. Lock type, theme ID and related values are read from ThemeManager on
 * each call, so the lists stay fixed while the selection follows the stored settings. getInstance
 * caches the first instance, together with the Context passed on that first call.
 */
package com.apps.locker.fingerprint.lock.themes.data.theme;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.theme.BaseTheme;
import app.theme.DiyTheme;
import app.theme.ThemeManager;

public class ThemeHelper {
    /**
     * Set by the first getInstance call and then returned for every later call, whatever Context
     * is passed.
     */
    private static ThemeHelper instance;
    private Context context;
    private ArrayList gradientThemes;
    private ArrayList paletteThemes;
    private ArrayList defaultThemes;

    public ThemeHelper(Context context) {
        this.context = context;

        // Each list is built once here, and later lookups index into these same lists.
        gradientThemes = new GradientThemes().getThemes();
        paletteThemes = new PaletteThemes().getItems();
        defaultThemes = new DefaultThemes().getThemes();
    }

    private ArrayList getDefaultThemes() {
        return defaultThemes;
    }

    public static ThemeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeHelper(context);
        }

        return instance;
    }

    private ArrayList getPaletteThemes() {
        return paletteThemes;
    }

    private ArrayList getGradientThemes() {
        return gradientThemes;
    }

    public BaseTheme getCurrentTheme(Context context) {
        return getThemeOfType(context, ThemeManager.getInstance().getLockType(context));
    }

    public BaseTheme getCurrentAltTheme(Context context) {
        return getThemeOfTypeAlt(context, ThemeManager.getInstance().getSecondLockType(context));
    }

    public ArrayList getDiyPhotoList(Context context) {
        try {
            // Reads the stored JSON through ThemeManager and parses it as a list of strings; any
            // exception during parsing yields an empty list.
            return new Gson().fromJson(ThemeManager.getInstance().getDiyPhotos(context), new StringListToken().getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public DiyTheme getCurrentWallpaper(Context context) {
        // The cast assumes entries of the default list are DiyTheme objects, since type 2 routes
        // to that list.
        return (DiyTheme) getThemeAt(getSettings().getDiyThemeIndex(context), 2);
    }

    public BaseTheme getThemeByCurrentIndex(Context context) {
        return getThemeAt(getCurrentIndex(context), getCurrentType(context));
    }

    public int getCurrentIndex(Context context) {
        return ThemeManager.getInstance().getThemeId(context);
    }

    public int getCurrentType(Context context) {
        return ThemeManager.getInstance().getLockType(context);
    }

    // Type 2 selects the default themes, 1 the palette themes, anything else the gradient themes.
    public BaseTheme getThemeAt(int selected, int selectedType) {
        switch (selectedType) {
            case 2:
                // Default themes get no range check here, so selected must be 0 to 4.
                return (BaseTheme) getDefaultThemes().get(selected);
            case 1:
                return (BaseTheme) getPaletteThemes().get(
                        selected >= getGradientThemes().size() ? 0 : selected);

            default:
                // An index at or past the list size falls back to 0: with twelve gradient themes,
                // 12 gives entry 0 and 11 gives entry 11.
                return (BaseTheme) getGradientThemes().get(
                        selected >= getGradientThemes().size() ? 0 : selected);
        }
    }

    /**
     * Example: if the lock type is 1 and type 0 is asked for, index stays 0 and the first gradient
     * theme is returned.
     */
    public BaseTheme getThemeOfType(Context context, int type) {
        int index = 0;
        // The stored theme ID is used only when the requested type is the current lock type
        // and the ID is not negative; otherwise index 0.
        if (type == ThemeManager.getInstance().getLockType(context) && getSettings().getThemeId(context) >= 0) {
            index = ThemeManager.getInstance().getThemeId(context);
        }
        Log.i("ThemeHelper", "getTheme, type : " + type + " index : " + index);
        return getThemeAt(index, type);
    }

    public BaseTheme getThemeOfTypeAlt(Context context, int type) {
        int index = 0;
        // Pairs the second lock type with the stored theme size, where the main lookup uses the
        // lock type and theme ID.
        if (type == ThemeManager.getInstance().getSecondLockType(context) && getSettings().getThemeSize(context) >= 0) {
            index = ThemeManager.getInstance().getThemeSize(context);
        }
        return getThemeAt(index, type);
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }
}
