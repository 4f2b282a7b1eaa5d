/*
 * Binds the full_list_screen layout into fifteen public references plus a private root. These are
 * two AnimatedRecyclerViews, texts, icons, a progress bar, frames, a toolbar, and two nested
 * bindings for the ad_panel and ad_placeholder subtrees. bind resolves fourteen IDs in order and
 * throws a NullPointerException naming the first missing one. It then reuses the passed view, cast
 * to ConstraintLayout, as both root and bodyLayout. inflate creates the layout detached,
 * optionally attaches it, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.AnimatedRecyclerView;
import com.apps.locker.fingerprint.lock.R;

public final class FullListScreenBinding {

    private final ConstraintLayout root;
    public final TextView titleText;
    /**
     * resultsList is bound from album_list and emptyList from media_list. They are two separate
     * list views, and their field names do not follow the IDs.
     */
    public final AnimatedRecyclerView resultsList;
    /**
     * Typed as FrameLayout though resolved from the ID hide_button; this class only exposes it and
     * attaches no click handling.
     */
    public final FrameLayout frameContainer;
    public final LinearLayout statusRow;
    public final ImageView leadingIcon;
    public final ImageView actionIcon;
    /**
     * statusBar and navBar use NativeAdSmallBinding and ShimmerAdSmallBinding rather than the
     * compact variants used by other screens, so the subtrees under ad_panel and ad_placeholder
     * must match these classes.
     */
    public final NativeAdSmallBinding statusBar;
    public final ShimmerAdSmallBinding navBar;
    public final ProgressBar progressBar;
    public final FrameLayout frameOverlay;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    /**
     * bodyLayout and the private root are one instance, so getRoot() and bodyLayout are
     * interchangeable.
     */
    public final ConstraintLayout bodyLayout;
    public final Toolbar toolbar;
    public final AnimatedRecyclerView emptyList;

    private FullListScreenBinding(
            final ConstraintLayout root,
            final TextView titleText,
            final AnimatedRecyclerView resultsList,
            final FrameLayout frameContainer,
            final LinearLayout statusRow,
            final ImageView leadingIcon,
            final ImageView actionIcon,
            final NativeAdSmallBinding statusBar,
            final ShimmerAdSmallBinding navBar,
            final ProgressBar progressBar,
            final FrameLayout frameOverlay,
            final ConstraintLayout contentLayout,
            final TextView subtitleText,
            final ConstraintLayout bodyLayout,
            final Toolbar toolbar,
            final AnimatedRecyclerView emptyList) {
        this.root = root;
        this.titleText = titleText;
        this.resultsList = resultsList;
        this.frameContainer = frameContainer;
        this.statusRow = statusRow;
        this.leadingIcon = leadingIcon;
        this.actionIcon = actionIcon;
        this.statusBar = statusBar;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.frameOverlay = frameOverlay;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
        this.emptyList = emptyList;
    }

    /**
     * All fourteen lookups must succeed in the order written. The first null throws before any
     * later ID is examined, so fixing one missing view can reveal the next.
     */
    public static FullListScreenBinding bind(
            final View view) {
        final int idTitleText = R.id.album_title;
        final TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idTitleText)
                    )
            );
        }

        final int idResultsList = R.id.album_list;
        final AnimatedRecyclerView resultsList = androidx.viewbinding.ViewBindings.findChildViewById(view, idResultsList);
        if (resultsList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idResultsList)
                    )
            );
        }

        final int idFrameContainer = R.id.hide_button;
        final FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, idFrameContainer);
        if (frameContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idFrameContainer)
                    )
            );
        }

        final int idStatusRow = R.id.album_row;
        final LinearLayout statusRow = androidx.viewbinding.ViewBindings.findChildViewById(view, idStatusRow);
        if (statusRow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idStatusRow)
                    )
            );
        }

        final int idLeadingIcon = R.id.album_toggle;
        final ImageView leadingIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, idLeadingIcon);
        if (leadingIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idLeadingIcon)
                    )
            );
        }

        final int idActionIcon = R.id.empty_icon;
        final ImageView actionIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, idActionIcon);
        if (actionIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idActionIcon)
                    )
            );
        }

        // ad_panel is also used by other layouts, but each lookup is limited to this view's
        // subtree. If this layout held two views with that ID, only one would be bound.
        final int idStatusBar = R.id.ad_panel;
        final View statusBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idStatusBar);
        if (statusBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idStatusBar)
                    )
            );
        }
        // Whatever NativeAdSmallBinding.bind throws propagates out of this method uncaught.
        final NativeAdSmallBinding statusBar = NativeAdSmallBinding.bind(statusBarView);

        final int idNavBar = R.id.ad_placeholder;
        final View navBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idNavBar);
        if (navBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idNavBar)
                    )
            );
        }
        // The same applies to ShimmerAdSmallBinding.bind, which runs only after the ad_panel
        // subtree has bound.
        final ShimmerAdSmallBinding navBar = ShimmerAdSmallBinding.bind(navBarView);

        // progressBar and frameOverlay are exposed as they are found; this class sets no initial
        // visibility on either.
        final int idProgressBar = R.id.gallery_progress;
        final ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, idProgressBar);
        if (progressBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idProgressBar)
                    )
            );
        }

        final int idFrameOverlay = R.id.gallery_overlay;
        final FrameLayout frameOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, idFrameOverlay);
        if (frameOverlay == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idFrameOverlay)
                    )
            );
        }

        // empty_layout, empty_icon and empty_text are the same IDs used by ButtonListBinding and
        // ImageListBinding. Lookups are scoped per root view, so they do not clash.
        final int idContentLayout = R.id.empty_layout;
        final ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idContentLayout)
                    )
            );
        }

        final int idSubtitleText = R.id.empty_text;
        final TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, idSubtitleText);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idSubtitleText)
                    )
            );
        }

        // The root view itself serves as the body layout.
        final ConstraintLayout bodyLayout = (ConstraintLayout) view;

        final int idToolbar = R.id.gallery_toolbar;
        final Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, idToolbar);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idToolbar)
                    )
            );
        }

        final int idEmptyList = R.id.media_list;
        final AnimatedRecyclerView emptyList = androidx.viewbinding.ViewBindings.findChildViewById(view, idEmptyList);
        if (emptyList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idEmptyList)
                    )
            );
        }

        // bodyLayout fills both the root and the bodyLayout parameters, which makes the two fields
        // the same object.
        return new FullListScreenBinding(
                bodyLayout,
                titleText,
                resultsList,
                frameContainer,
                statusRow,
                leadingIcon,
                actionIcon,
                statusBar,
                navBar,
                progressBar,
                frameOverlay,
                contentLayout,
                subtitleText,
                bodyLayout,
                toolbar,
                emptyList
        );
    }

    /**
     * attachToRoot is false so that inflate returns the layout root for bind; addView runs only
     * when attachToParent is true and then requires a non-null parent.
     */
    public static FullListScreenBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.full_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
