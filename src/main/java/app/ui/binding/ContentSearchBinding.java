/*
 * Binds the content_search layout, whose root is a CoordinatorLayout, into one object of typed
 * view references. bind resolves twelve IDs in order and throws a NullPointerException naming the
 * first one it does not find. Two of them, ad_panel and apps_ad_placeholder, are not kept as raw
 * views. They are handed to the bind methods of NativeAdMediaCompactBinding and
 * ShimmerPlaceholderBinding, so those nested layouts are bound during the same call. inflate
 * builds the layout detached, optionally attaches it, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.locker.fingerprint.lock.views.customviews.searchbar.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.apps.locker.fingerprint.lock.R;

public final class ContentSearchBinding {

    private final CoordinatorLayout root;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final AppBarLayout appBar;
    /**
     * searchBar and navBar hold nested binding objects rather than views, so their inner views are
     * reached through those objects' own fields.
     */
    public final NativeAdMediaCompactBinding searchBar;
    public final ShimmerPlaceholderBinding navBar;
    /**
     * lottieStart comes from animation_view and lottieEnd from apps_empty_animation. The field
     * names do not follow the IDs, so check bind before changing either one.
     */
    public final LottieAnimationView lottieStart;
    public final LottieAnimationView lottieEnd;
    public final FrameLayout overlayFrame;
    public final RecyclerView resultsList;
    public final SimpleSearchView searchView;
    public final TextView emptyText;
    public final Toolbar toolbar;

    private ContentSearchBinding(
            final CoordinatorLayout root,
            final ConstraintLayout contentLayout,
            final FrameLayout frameContainer,
            final AppBarLayout appBar,
            final NativeAdMediaCompactBinding searchBar,
            final ShimmerPlaceholderBinding navBar,
            final LottieAnimationView lottieStart,
            final LottieAnimationView lottieEnd,
            final FrameLayout overlayFrame,
            final RecyclerView resultsList,
            final SimpleSearchView searchView,
            final TextView emptyText,
            final Toolbar toolbar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.appBar = appBar;
        this.searchBar = searchBar;
        this.navBar = navBar;
        this.lottieStart = lottieStart;
        this.lottieEnd = lottieEnd;
        this.overlayFrame = overlayFrame;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    /**
     * Every lookup must succeed before any object is built, so a caller gets either a fully
     * populated binding or an exception, never a partial result. The cast of view to
     * CoordinatorLayout happens only in the return statement. A layout with a different root type
     * therefore fails with a ClassCastException, but only after all twelve IDs have been found.
     */
    public static ContentSearchBinding bind(
            final View view) {
        final int idContentLayout = R.id.apps_empty;
        final ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idContentLayout)
                    )
            );
        }

        final int idFrameContainer = R.id.apps_ad_frame;
        final FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, idFrameContainer);
        if (frameContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idFrameContainer)
                    )
            );
        }

        final int idAppBar = R.id.apps_app_bar;
        final AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(view, idAppBar);
        if (appBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idAppBar)
                    )
            );
        }

        // ad_panel is fetched as a plain View because its concrete class does not matter here;
        // only its subtree is passed on to the nested binding.
        final int idSearchBar = R.id.ad_panel;
        final View searchBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idSearchBar);
        if (searchBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idSearchBar)
                    )
            );
        }
        // Nothing here catches an exception thrown by NativeAdMediaCompactBinding.bind. A fault
        // inside that subtree therefore propagates out of this method and stops the whole screen
        // from binding.
        final NativeAdMediaCompactBinding searchBar = NativeAdMediaCompactBinding.bind(searchBarView);

        final int idNavBar = R.id.apps_ad_placeholder;
        final View navBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idNavBar);
        if (navBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idNavBar)
                    )
            );
        }
        // The same applies to ShimmerPlaceholderBinding.bind. Both nested binds run only after the
        // lookups before them have already passed.
        final ShimmerPlaceholderBinding navBar = ShimmerPlaceholderBinding.bind(navBarView);

        final int idLottieStart = R.id.animation_view;
        final LottieAnimationView lottieStart = androidx.viewbinding.ViewBindings.findChildViewById(view, idLottieStart);
        if (lottieStart == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idLottieStart)
                    )
            );
        }

        final int idLottieEnd = R.id.apps_empty_animation;
        final LottieAnimationView lottieEnd = androidx.viewbinding.ViewBindings.findChildViewById(view, idLottieEnd);
        if (lottieEnd == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idLottieEnd)
                    )
            );
        }

        final int idOverlayFrame = R.id.apps_toolbar_frame;
        final FrameLayout overlayFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, idOverlayFrame);
        if (overlayFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idOverlayFrame)
                    )
            );
        }

        final int idResultsList = R.id.apps_list;
        final RecyclerView resultsList = androidx.viewbinding.ViewBindings.findChildViewById(view, idResultsList);
        if (resultsList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idResultsList)
                    )
            );
        }

        final int idSearchView = R.id.apps_search_view;
        final SimpleSearchView searchView = androidx.viewbinding.ViewBindings.findChildViewById(view, idSearchView);
        if (searchView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idSearchView)
                    )
            );
        }

        final int idEmptyText = R.id.apps_empty_text;
        final TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(view, idEmptyText);
        if (emptyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idEmptyText)
                    )
            );
        }

        // The generic toolbar ID also appears in ButtonListBinding. Each lookup is limited to the
        // subtree of the view passed in, so the same ID in another layout does not interfere.
        final int idToolbar = R.id.toolbar;
        final Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, idToolbar);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idToolbar)
                    )
            );
        }

        return new ContentSearchBinding(
                (CoordinatorLayout) view,
                contentLayout,
                frameContainer,
                appBar,
                searchBar,
                navBar,
                lottieStart,
                lottieEnd,
                overlayFrame,
                resultsList,
                searchView,
                emptyText,
                toolbar
        );
    }

    /**
     * attachToRoot is false in the inflate call, so the returned view is the CoordinatorLayout
     * itself. The later addView is skipped when attachToParent is false, which leaves attachment
     * to the caller, and parent may then be null.
     */
    public static ContentSearchBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.content_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same instance that was passed to bind or produced by inflate, typed as
     * CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
