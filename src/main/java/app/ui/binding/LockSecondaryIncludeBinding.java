package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The lock screen's included ad placeholder, shown while the native ad loads; getRoot and
 * placeholderView return the same view.
 */
public final class LockSecondaryIncludeBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View placeholderView;

    private LockSecondaryIncludeBinding(@NonNull View rootView, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
    }

    @NonNull
    public static LockSecondaryIncludeBinding bind(@NonNull View view) {
        return new LockSecondaryIncludeBinding(view, view);
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
