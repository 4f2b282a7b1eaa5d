/*
 * Binds a ConstraintLayout whose single required child is an UnlockAppView, storing the root in
 * both rootView and rootLayout. Either inflate overload inflates the layout without attaching it
 * and passes it to bind; the one-argument form uses no parent at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class UnlockViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final UnlockAppView unlockAppView;

    private UnlockViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, UnlockAppView unlockAppView) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.unlockAppView = unlockAppView;
    }

    public static UnlockViewBinding bind(View view) {
        // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
        // before unlock_app_view is looked up. The constructor call casts the same view again.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.unlock_app_view;
        UnlockAppView unlockAppView = ViewBindings.findChildViewById(view, id);
        if (unlockAppView != null) {
            return new UnlockViewBinding((ConstraintLayout) view, constraintLayout, unlockAppView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Null parent and no attachment, so the root receives no parent layout parameters and the
     * caller must add it itself.
     */
    public static UnlockViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout parameters during inflation. With attachToParent true, addView attaches
     * the view and needs a non-null viewGroup.
     */
    public static UnlockViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.unlock_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() { return this.rootView; }
}
