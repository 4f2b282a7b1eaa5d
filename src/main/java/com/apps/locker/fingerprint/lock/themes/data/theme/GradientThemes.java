/*
 * Builds the twelve type-0 pattern-lock themes from one reused PatternLockTheme builder and keeps
 * them in a list. The constructor fills the list at once; getThemes rebuilds only when the list is
 * empty and otherwise returns the same list object. Each block sets an index, a name, a colour and
 * a background drawable, refills both icon arrays with the same circle drawables, and appends
 * build(). Type, title and label are set once and carry over to all twelve entries.
 */
package com.apps.locker.fingerprint.lock.themes.data.theme;

import java.util.ArrayList;
import java.util.Arrays;

import com.apps.locker.fingerprint.lock.R;

import app.theme.PatternLockTheme;

public class GradientThemes {

    /**
     * Holds the built themes; the same object is kept across rebuilds because buildThemes clears
     * it rather than replacing it.
     */
    private ArrayList items;

    /**
     * The list must exist before buildThemes runs, since buildThemes calls clear() on it and a
     * null field would throw.
     */
    public GradientThemes() {
        items = new ArrayList();
        buildThemes();
    }

    private void buildThemes() {
        // Clearing first keeps repeated builds at twelve entries instead of appending duplicates.
        items.clear();
        // One builder is shared by every entry, so anything not set in a block keeps the value
        // from the block before.
        final PatternLockTheme theme = new PatternLockTheme();
        //-----------------------1----------------------------
        theme.setType(0);
        // Title and label are set only here, so every entry gets default_title and the transparent
        // label colour.
        theme.setTitleRes(R.string.default_title);
        theme.setLabelRes(R.color.transparent);

        // Index runs 0 to 11 in step with list position, so an index read from an entry can be
        // passed back to getThemeAt as its position.
        theme.setIndex(0);
        theme.setNameRes(R.string.theme_1);
        theme.setColorRes(R.color.theme_light_black);
        theme.setDrawableRes(R.drawable.bg_passcode_2);

        // Every slot of both arrays gets the same circle drawable. These arrays hold drawable
        // IDs, not colour values.
        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());


        //-----------------------2----------------------------
        theme.setIndex(1);
        theme.setNameRes(R.string.theme_5);
        theme.setColorRes(R.color.theme_boston_blue);
        theme.setDrawableRes(R.drawable.bg_passcode_6);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        // The fills are repeated for each entry with unchanged values, so every entry ends up with
        // the same circle icons.
        items.add(theme.build());

        //-----------------------3----------------------------
        theme.setIndex(2);
        theme.setNameRes(R.string.theme_6);
        theme.setColorRes(R.color.theme_bg_orange);
        theme.setDrawableRes(R.drawable.bg_passcode_7);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());


        //-----------------------4----------------------------
        theme.setIndex(3);
        theme.setNameRes(R.string.theme_7);
        theme.setColorRes(R.color.theme_bg_green);
        theme.setDrawableRes(R.drawable.bg_passcode_8);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());


        //-----------------------5----------------------------
        theme.setIndex(4);
        theme.setNameRes(R.string.theme_8);
        theme.setColorRes(R.color.theme_bg_pink);
        theme.setDrawableRes(R.drawable.bg_passcode_9);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());


        //-----------------------6----------------------------
        theme.setIndex(5);
        theme.setNameRes(R.string.theme_9);
        theme.setColorRes(R.color.theme_bg_power_blue);
        theme.setDrawableRes(R.drawable.bg_passcode_10);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());

        //-----------------------7----------------------------
        theme.setIndex(6);
        theme.setNameRes(R.string.theme_10);
        theme.setColorRes(R.color.theme_greenlish_blue);
        theme.setDrawableRes(R.drawable.bg_passcode_11);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());

        //-----------------------8----------------------------
        theme.setIndex(7);
        theme.setNameRes(R.string.theme_11);
        theme.setColorRes(R.color.theme_purple);
        theme.setDrawableRes(R.drawable.bg_passcode_12);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());

        //-----------------------9----------------------------
        theme.setIndex(8);
        theme.setNameRes(R.string.theme_orchid);
        theme.setColorRes(R.color.theme_orchid);
        // bg_passcode_9 is also the background of the entry at index 4; only name and colour tell
        // these two entries apart.
        theme.setDrawableRes(R.drawable.bg_passcode_9);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());

        //-----------------------10----------------------------
        theme.setIndex(9);
        theme.setNameRes(R.string.theme_2);
        theme.setColorRes(R.color.theme_violet);
        theme.setDrawableRes(R.drawable.bg_passcode_3);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());

        //-----------------------11----------------------------
        theme.setIndex(10);
        theme.setNameRes(R.string.theme_3);
        theme.setColorRes(R.color.theme_shamrock_green);
        theme.setDrawableRes(R.drawable.bg_passcode_4);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        items.add(theme.build());


        //-----------------------12----------------------------
        theme.setIndex(11);
        theme.setNameRes(R.string.theme_4);
        theme.setColorRes(R.color.theme_violet_blue);
        theme.setDrawableRes(R.drawable.bg_passcode_5);

        Arrays.fill(theme.normalIcons, R.drawable.bg_passcode_circle);
        Arrays.fill(theme.selectedIcons, R.drawable.bg_passcode_circle_select);
        // Last of the twelve entries; a new block would take index 12 so that index and position
        // stay equal.
        items.add(theme.build());


    }

    /**
     * Returns the internal list itself, so changes a caller makes to it are seen by every later
     * caller.
     */
    public ArrayList getThemes() {
        // The list can only be empty if a caller removed its entries, since the constructor
        // already filled it.
        if (items.isEmpty()) {
            buildThemes();
        }
        return items;
    }
}
