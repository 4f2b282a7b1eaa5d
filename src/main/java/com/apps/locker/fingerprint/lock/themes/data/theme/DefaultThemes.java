/*
 * Builds the five built-in wallpaper themes, all of type 2, by reusing one DiyTheme builder. Each
 * block changes the index and the five drawable resources, then appends build() to a list.
 * getThemes rebuilds the list on every call, so each caller gets a new five-entry list. Title,
 * label and type are set once before the first build and stay on the builder for the later four
 * entries.
 */
package com.apps.locker.fingerprint.lock.themes.data.theme;

import java.util.ArrayList;

import com.apps.locker.fingerprint.lock.R;

import app.theme.BaseTheme;
import app.theme.DiyTheme;

public class DefaultThemes extends BaseTheme {
    /**
     * Replaced by a new list on each buildThemes call; it is package-private, so code in the same
     * package can read it.
     */
    ArrayList themes;

    private void buildThemes() {
        themes = new ArrayList();
        DiyTheme theme = new DiyTheme();
        // Type 2 is the value ThemeHelper.getThemeAt maps to this list.
        theme.type = 2;
        theme.setTitleRes(R.string.default_title);
        theme.setLabelRes(R.color.transparent);
        // Index equals list position (0 to 4), so getThemeAt(i, 2) returns the entry whose index
        // is i.
        theme.setIndex(0);
        theme.setIconRes(R.drawable.bg_theme_icon_default_1);
        theme.setWallpaperRes(R.drawable.bg_theme_wallpaper_default_1);
        theme.setThumbnailRes(R.drawable.bg_theme_thumb_default_1);
        theme.setPasscodeRes(R.drawable.bg_passcode_default_1);
        theme.setPasscodeThumbRes(R.drawable.bg_passcode_thumb_default_1);
        themes.add(theme.build());

        theme.setIndex(1);
        theme.setIconRes(R.drawable.bg_theme_icon_default_2);
        theme.setWallpaperRes(R.drawable.bg_theme_wallpaper_default_2);
        theme.setThumbnailRes(R.drawable.bg_theme_thumb_default_2);
        theme.setPasscodeRes(R.drawable.bg_passcode_default_2);
        theme.setPasscodeThumbRes(R.drawable.bg_passcode_thumb_default_2);
        themes.add(theme.build());

        theme.setIndex(2);
        theme.setIconRes(R.drawable.bg_theme_icon_default_3);
        theme.setWallpaperRes(R.drawable.bg_theme_wallpaper_default_3);
        theme.setThumbnailRes(R.drawable.bg_theme_thumb_default_3);
        theme.setPasscodeRes(R.drawable.bg_passcode_default_3);
        theme.setPasscodeThumbRes(R.drawable.bg_passcode_thumb_default_3);
        themes.add(theme.build());

        theme.setIndex(3);
        theme.setIconRes(R.drawable.bg_theme_icon_default_4);
        theme.setWallpaperRes(R.drawable.bg_theme_wallpaper_default_4);
        theme.setThumbnailRes(R.drawable.bg_theme_thumb_default_4);
        theme.setPasscodeRes(R.drawable.bg_passcode_default_4);
        theme.setPasscodeThumbRes(R.drawable.bg_passcode_thumb_default_4);
        themes.add(theme.build());

        theme.setIndex(4);
        theme.setIconRes(R.drawable.bg_theme_icon_default_5);
        theme.setWallpaperRes(R.drawable.bg_theme_wallpaper_default_5);
        theme.setThumbnailRes(R.drawable.bg_theme_thumb_default_5);
        theme.setPasscodeRes(R.drawable.bg_passcode_default_5);
        theme.setPasscodeThumbRes(R.drawable.bg_passcode_thumb_default_5);
        themes.add(theme.build());
    }

    public ArrayList getThemes() {
        // Nothing is cached, so calling twice yields two separate lists.
        buildThemes();
        return themes;
    }
}
