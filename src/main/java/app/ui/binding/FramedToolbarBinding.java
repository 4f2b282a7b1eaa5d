/*
 * Binds the framed_toolbar layout into two FrameLayouts, a Toolbar, and two nested bindings built
 * from the ad_panel and ad_placeholder subtrees. bind looks up the five IDs in order, throws a
 * NullPointerException naming the first absent one, and casts the given view to ConstraintLayout
 * as the root. inflate creates the layout detached, optionally adds it to the parent, and then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.apps.locker.fingerprint.lock.R;

public final class FramedToolbarBinding {

    private final ConstraintLayout root;
    /**
     * leftFrame maps to settings_list_frame and rightFrame to settings_ad_frame; the left/right
     * naming is not derived from the IDs.
     */
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final NativeAdMediaCompactBinding statusBar;
    public final ShimmerPlaceholderBinding navBar;
    public final Toolbar toolbar;

    private FramedToolbarBinding(
            final ConstraintLayout root,
            final FrameLayout leftFrame,
            final FrameLayout rightFrame,
            final NativeAdMediaCompactBinding statusBar,
            final ShimmerPlaceholderBinding navBar,
            final Toolbar toolbar) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.statusBar = statusBar;
        this.navBar = navBar;
        this.toolbar = toolbar;
    }

    /**
     * Exceptions from the two nested bind calls are not caught. A fault inside either subtree
     * aborts this bind even though the earlier frame lookups have already succeeded.
     */
    public static FramedToolbarBinding bind(
            final View view) {
        final int idLeftFrame = R.id.settings_list_frame;
        final FrameLayout leftFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, idLeftFrame);
        if (leftFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idLeftFrame)
                    )
            );
        }

        final int idRightFrame = R.id.settings_ad_frame;
        final FrameLayout rightFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, idRightFrame);
        if (rightFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idRightFrame)
                    )
            );
        }

        final int idStatusBar = R.id.ad_panel;
        final View statusBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idStatusBar);
        if (statusBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idStatusBar)
                    )
            );
        }
        // The ad_panel subtree here must suit NativeAdMediaCompactBinding. FullListScreenBinding
        // wraps the same ID with NativeAdSmallBinding instead.
        final NativeAdMediaCompactBinding statusBar = NativeAdMediaCompactBinding.bind(statusBarView);

        final int idNavBar = R.id.ad_placeholder;
        final View navBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idNavBar);
        if (navBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idNavBar)
                    )
            );
        }
        final ShimmerPlaceholderBinding navBar = ShimmerPlaceholderBinding.bind(navBarView);

        // The toolbar is looked up by title_bar, not by the toolbar ID that some sibling layouts
        // use, so moving the Toolbar to another ID means changing this line.
        final int idToolbar = R.id.title_bar;
        final Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, idToolbar);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idToolbar)
                    )
            );
        }

        // The root cast happens only after all five lookups have passed, so a wrong root type is
        // reported last.
        return new FramedToolbarBinding(
                (ConstraintLayout) view,
                leftFrame,
                rightFrame,
                statusBar,
                navBar,
                toolbar
        );
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static FramedToolbarBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.framed_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
