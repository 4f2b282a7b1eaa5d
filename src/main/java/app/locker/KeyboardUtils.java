/*
 * Hides the soft keyboard for a view's window through the system InputMethodManager. A missing
 * service or any exception leaves the keyboard as it is, so callers need no error handling of
 * their own.
 */
package app.locker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardUtils {
    public static final KeyboardUtils instance = new KeyboardUtils();

    private KeyboardUtils() {}

    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The window token ties the request to the view's window, and the flag value 0
                // passes no extra hide options.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
            // Failing to hide the keyboard is ignored.
        }
    }
}
