package app.util;

import android.text.TextUtils;

public final class StringHelper {

    private StringHelper() {
    }

    /** Joins the parts with single spaces, e.g. a label and a size, or a sentence around a number. */
    public static String join(String... parts) {
        return TextUtils.join(" ", parts);
    }
}
