/*
 * Binds a ConstraintLayout screen with a fragment container, a toolbar and a ViewPagerFixed pager.
 * inflate builds R.layout.activity_repetition and passes the root to bind. bind looks up
 * fragment_container, pager_toolbar and intro_pager in that order, stops at the first missing one
 * and names it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.views.customviews.ViewPagerFixed;

public final class PagerScreenBinding {

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The intro_pager child must be a ViewPagerFixed or a subclass. Any other class fails with
     * ClassCastException at the assignment in bind rather than being reported as missing.
     */
    @NonNull
    public final ViewPagerFixed pager;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private PagerScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar, @NonNull ViewPagerFixed viewPagerFixed) {
        this.rootView = constraintLayout;
        this.contentFrame = frameLayout;
        this.toolbar = toolbar;
        this.pager = viewPagerFixed;
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so if pager_toolbar is missing the message names
        // pager_toolbar, not fragment_container.
        int i = R.id.fragment_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (frameLayout != null) {
            i = R.id.pager_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.pager_toolbar);
            if (toolbar != null) {
                i = R.id.intro_pager;
                ViewPagerFixed viewPagerFixed = ViewBindings.findChildViewById(view, R.id.intro_pager);
                if (viewPagerFixed != null) {
                    // The root is cast only after all three lookups succeed, so missing children
                    // are reported before a wrong root type.
                    return new PagerScreenBinding((ConstraintLayout) view, frameLayout, toolbar, viewPagerFixed);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. viewGroup
        // must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_repetition, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
