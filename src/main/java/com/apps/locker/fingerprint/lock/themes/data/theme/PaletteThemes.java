/*
 * Builds the twelve type-1 passcode themes and keeps them in a list, using one PasscodeTheme
 * builder that is reconfigured and built once per entry. Each entry gets an index, a background
 * drawable, a transparent colour and two new 11-slot icon arrays, normal and selected. The
 * constructor builds straight away; getItems rebuilds only when the list is empty and otherwise
 * hands back the same list. Type, title and label are set once at the top and carry over to all
 * entries. The backgrounds follow the same order as the gradient themes, so an index picks the
 * same background in both families.
 */
package com.apps.locker.fingerprint.lock.themes.data.theme;

import java.util.ArrayList;

import com.apps.locker.fingerprint.lock.R;

import app.theme.PasscodeTheme;

/**
 * Themes built here are reached from ThemeHelper.getThemeAt when the type is 1.
 */
public class PaletteThemes {

    /**
     * Points to a different list after every buildItems call, because buildItems assigns a new
     * list instead of clearing the old one.
     */
    private ArrayList items;

    public PaletteThemes() {
        // This list is replaced straight away by buildItems, so it exists only until that call
        // returns.
        items = new ArrayList();
        buildItems();
    }

    /**
     * Rebuilds all twelve entries into a new list; a list handed out earlier by getItems keeps its
     * old contents.
     */
    private void buildItems() {
        items = new ArrayList<>();
        // Shared builder, so anything a block does not set keeps its value from the block before.
        final PasscodeTheme theme = new PasscodeTheme();
        //-----------------------1----------------------------
        theme.setType(1);
        // Title and label are set only here, so all twelve entries share default_title and the
        // transparent label colour.
        theme.setTitleRes(R.string.default_title);
        theme.setLabelRes(R.color.transparent);
        // Index runs 0 to 11 and matches list position, which is how getThemeAt finds an entry by
        // index.
        theme.setIndex(0);
        // Background drawables by index, in order: bg_passcode_2, 6, 7, 8, 9, 10, 11, 12, 9, 3, 4,
        // 5.
        theme.setDrawableRes(R.drawable.bg_passcode_2);
        // Colour is transparent in every block; entries differ only in index and background
        // drawable.
        theme.setColorRes(R.color.transparent);
        // Eleven slots: ic_p_n_1 to ic_p_n_9 in slots 0 to 8, ic_p_n_0 in slot 9 and ic_p_n_del_2
        // in slot 10.
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        // Same slot layout as normalIcons with ic_p_p_ drawables, except slot 10, which reuses
        // ic_p_n_del_2, so that slot shows the same drawable whether selected or not.
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        // Build comes last in each block, after every field for that entry is set; moving it
        // earlier would build with the previous entry's values.
        items.add(theme.build());

        //-----------------------2----------------------------
        theme.setIndex(1);
        // Only setDrawableRes changes the look from entry to entry; the calls after it assign the
        // same values as the first entry.
        theme.setDrawableRes(R.drawable.bg_passcode_6);
        theme.setColorRes(R.color.transparent);
        // New arrays are created for every entry, so no two entries share an array object through
        // this code, though their contents are identical.
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        // A change to a key drawable has to be made in all twelve normal arrays and all twelve
        // selected arrays to keep the entries alike.
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------3----------------------------
        theme.setIndex(2);
        theme.setDrawableRes(R.drawable.bg_passcode_7);
        theme.setColorRes(R.color.transparent);
        // In both arrays of every entry, slot 9 holds ic_p_n_0 or ic_p_p_0 and slot 10 holds
        // ic_p_n_del_2.
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        // Eleven drawables here, the same count as normalIcons; the two arrays of each entry have
        // the same length throughout this file.
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------4----------------------------
        theme.setIndex(3);
        theme.setDrawableRes(R.drawable.bg_passcode_8);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------5----------------------------
        theme.setIndex(4);
        theme.setDrawableRes(R.drawable.bg_passcode_9);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        // getThemeAt(4, 1) returns this entry, since its index and list position are both 4.
        items.add(theme.build());

        //-----------------------6----------------------------
        theme.setIndex(5);
        theme.setDrawableRes(R.drawable.bg_passcode_10);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------7----------------------------
        theme.setIndex(6);
        theme.setDrawableRes(R.drawable.bg_passcode_11);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------8----------------------------
        theme.setIndex(7);
        theme.setDrawableRes(R.drawable.bg_passcode_12);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        // getThemeAt(7, 1) returns this entry, and getThemeAt(7, 0) returns the gradient entry
        // with the same bg_passcode_12 background.
        items.add(theme.build());

        //-----------------------9----------------------------
        theme.setIndex(8);
        theme.setDrawableRes(R.drawable.bg_passcode_9);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------10----------------------------
        theme.setIndex(9);
        theme.setDrawableRes(R.drawable.bg_passcode_3);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        // Ten entries now; indexes 9 to 11 use bg_passcode_3, 4 and 5, the backgrounds skipped
        // after bg_passcode_2 at the start.
        items.add(theme.build());

        //-----------------------11----------------------------
        theme.setIndex(10);
        theme.setDrawableRes(R.drawable.bg_passcode_4);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        items.add(theme.build());

        //-----------------------12----------------------------
        theme.setIndex(11);
        theme.setDrawableRes(R.drawable.bg_passcode_5);
        theme.setColorRes(R.color.transparent);
        theme.normalIcons =
                new int[]{
                        R.drawable.ic_p_n_1,
                        R.drawable.ic_p_n_2,
                        R.drawable.ic_p_n_3,
                        R.drawable.ic_p_n_4,
                        R.drawable.ic_p_n_5,
                        R.drawable.ic_p_n_6,
                        R.drawable.ic_p_n_7,
                        R.drawable.ic_p_n_8,
                        R.drawable.ic_p_n_9,
                        R.drawable.ic_p_n_0,
                        R.drawable.ic_p_n_del_2
                };
        theme.selectedIcons = new int[]{
                R.drawable.ic_p_p_1,
                R.drawable.ic_p_p_2,
                R.drawable.ic_p_p_3,
                R.drawable.ic_p_p_4,
                R.drawable.ic_p_p_5,
                R.drawable.ic_p_p_6,
                R.drawable.ic_p_p_7,
                R.drawable.ic_p_p_8,
                R.drawable.ic_p_p_9,
                R.drawable.ic_p_p_0,
                R.drawable.ic_p_n_del_2
        };
        // After this add the list holds twelve themes at positions 0 to 11.
        items.add(theme.build());
    }

    /**
     * Returns the internal list, not a copy, so changes a caller makes to it are visible to later
     * callers.
     */
    public ArrayList getItems() {
        // The list can only be empty if a caller removed its entries, since construction already
        // built twelve; the rebuild then swaps in a new list rather than refilling that one.
        if (items.isEmpty()) {
            buildItems();
        }
        return items;
    }
}
