/*
 * Binds the page_steps layout into a frame, a step indicator, a Toolbar found under title_bar, a
 * LockedSwipeViewpager, and two nested bindings built from the lock_native_ad and
 * setup_ad_placeholder subtrees. bind resolves the six IDs in order and throws a
 * NullPointerException naming the first missing one. It then casts the passed view to the
 * ConstraintLayout root. inflate creates the layout without attaching it, optionally adds it to
 * the parent, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.ui.custom.LockedSwipeViewpager;
import com.apps.locker.fingerprint.lock.views.customviews.pagestepsindicator.PageStepIndicatorImpl;
import com.apps.locker.fingerprint.lock.R;

public final class PageStepsBinding {

    private final ConstraintLayout root;
    public final FrameLayout frameContainer;
    /**
     * searchBar is the lock_native_ad subtree wrapped as NativeAdMediaCompactBinding, the same ID
     * that ImageButtonListBinding wraps with NativeAdMediaBinding.
     */
    public final NativeAdMediaCompactBinding searchBar;
    public final ShimmerPlaceholderBinding navBar;
    /**
     * stepIndicator and viewPager are separate views; this binding only exposes them and does not
     * link one to the other.
     */
    public final PageStepIndicatorImpl stepIndicator;
    public final Toolbar toolbar;
    public final LockedSwipeViewpager viewPager;

    private PageStepsBinding(
            final ConstraintLayout root,
            final FrameLayout frameContainer,
            final NativeAdMediaCompactBinding searchBar,
            final ShimmerPlaceholderBinding navBar,
            final PageStepIndicatorImpl stepIndicator,
            final Toolbar toolbar,
            final LockedSwipeViewpager viewPager) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.searchBar = searchBar;
        this.navBar = navBar;
        this.stepIndicator = stepIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Each lookup throws at the first null, so later IDs such as setup_view_pager are checked only
     * if every earlier one, including both nested binds, succeeded.
     */
    public static PageStepsBinding bind(
            final View view) {
        final int idFrameContainer = R.id.setup_ad_frame;
        final FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, idFrameContainer);
        if (frameContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idFrameContainer)
                    )
            );
        }

        final int idSearchBar = R.id.lock_native_ad;
        final View searchBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idSearchBar);
        if (searchBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idSearchBar)
                    )
            );
        }
        // Exceptions from NativeAdMediaCompactBinding.bind are not caught here and end this bind.
        final NativeAdMediaCompactBinding searchBar = NativeAdMediaCompactBinding.bind(searchBarView);

        final int idNavBar = R.id.setup_ad_placeholder;
        final View navBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idNavBar);
        if (navBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idNavBar)
                    )
            );
        }
        final ShimmerPlaceholderBinding navBar = ShimmerPlaceholderBinding.bind(navBarView);

        final int idStepIndicator = R.id.setup_step_indicator;
        final PageStepIndicatorImpl stepIndicator = androidx.viewbinding.ViewBindings.findChildViewById(view, idStepIndicator);
        if (stepIndicator == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idStepIndicator)
                    )
            );
        }

        final int idToolbar = R.id.title_bar;
        final Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, idToolbar);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idToolbar)
                    )
            );
        }

        final int idViewPager = R.id.setup_view_pager;
        // The pager must be a LockedSwipeViewpager; a plain ViewPager under this ID would fail at
        // the assignment with a ClassCastException.
        final LockedSwipeViewpager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, idViewPager);
        if (viewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idViewPager)
                    )
            );
        }

        return new PageStepsBinding(
                (ConstraintLayout) view,
                frameContainer,
                searchBar,
                navBar,
                stepIndicator,
                toolbar,
                viewPager
        );
    }

    /**
     * attachToRoot is false so that inflate returns the layout root for bind; parent is needed for
     * addView only when attachToParent is true.
     */
    public static PageStepsBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.page_steps, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
