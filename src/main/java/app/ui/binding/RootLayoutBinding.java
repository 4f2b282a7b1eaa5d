/*
 * Wraps R.layout.activity_intro, whose root is a ConstraintLayout. No children are looked up, so
 * the binding holds only that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.R;

public final class RootLayoutBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private RootLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static RootLayoutBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a ConstraintLayout fails the cast with ClassCastException instead.
        if (view != null) {
            return new RootLayoutBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, because it is dereferenced to attach the
        // view.
        View inflate = layoutInflater.inflate(R.layout.activity_intro, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind only casts here, so this inflate adds no checks beyond the root type.
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
