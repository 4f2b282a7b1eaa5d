/*
 * Gives typed access to the views of the button_list layout. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and then passes it to bind. bind looks up seven
 * children by ID and throws a NullPointerException naming the first ID it cannot find. It then
 * casts the passed view to ConstraintLayout. The object holds only final references, so it
 * reflects the view tree as it was at bind time, and getRoot returns the same ConstraintLayout
 * that bodyLayout exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.AnimatedRecyclerView;
import com.apps.locker.fingerprint.lock.R;

public final class ButtonListBinding {

    /**
     * Kept private and read through getRoot. In this class it is the very same object as
     * bodyLayout, so a change made through either reference affects one view.
     */
    private final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final AnimatedRecyclerView itemList;
    public final ConstraintLayout bodyLayout;
    public final Toolbar toolbar;
    public final FrameLayout overlayFrame;

    private ButtonListBinding(
            final ConstraintLayout root,
            final AppCompatButton actionButton,
            final ImageView iconImage,
            final ConstraintLayout contentLayout,
            final TextView titleText,
            final AnimatedRecyclerView itemList,
            final ConstraintLayout bodyLayout,
            final Toolbar toolbar,
            final FrameLayout overlayFrame) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
        this.overlayFrame = overlayFrame;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so only the earliest missing ID is
     * reported. findChildViewById searches below the given view, which is why the root is taken by
     * a cast rather than by a lookup. Its generic result is assigned straight to the declared
     * type, so a view of another class under a matching ID fails with a ClassCastException instead
     * of a NullPointerException.
     */
    public static ButtonListBinding bind(
            final View view) {
        final int idActionButton = R.id.intruder_alert_button;
        final AppCompatButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(view, idActionButton);
        if (actionButton == null) {
            // getResourceName turns the int ID back into its package-qualified name, so a missing
            // intruder_alert_button produces a message ending in something like
            // "package:id/intruder_alert_button" rather than a bare number.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idActionButton)
                    )
            );
        }

        final int idIconImage = R.id.empty_icon;
        final ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(view, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idIconImage)
                    )
            );
        }

        final int idContentLayout = R.id.empty_layout;
        final ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, idContentLayout);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idContentLayout)
                    )
            );
        }

        final int idTitleText = R.id.empty_text;
        final TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idTitleText)
                    )
            );
        }

        // The list is an AnimatedRecyclerView, not a plain RecyclerView, so the layout entry under
        // intruder_list must be that class or the assignment fails.
        final int idItemList = R.id.intruder_list;
        final AnimatedRecyclerView itemList = androidx.viewbinding.ViewBindings.findChildViewById(view, idItemList);
        if (itemList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idItemList)
                    )
            );
        }

        // The root view itself serves as the body layout.
        final ConstraintLayout bodyLayout = (ConstraintLayout) view;

        final int idToolbar = R.id.toolbar;
        final Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, idToolbar);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idToolbar)
                    )
            );
        }

        final int idOverlayFrame = R.id.intruder_toolbar_frame;
        final FrameLayout overlayFrame = androidx.viewbinding.ViewBindings.findChildViewById(view, idOverlayFrame);
        if (overlayFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idOverlayFrame)
                    )
            );
        }

        // bodyLayout is passed twice, filling both the private root field and the public
        // bodyLayout field with one instance.
        return new ButtonListBinding(
                bodyLayout,
                actionButton,
                iconImage,
                contentLayout,
                titleText,
                itemList,
                bodyLayout,
                toolbar,
                overlayFrame
        );
    }

    /**
     * Inflating with attachToRoot set to false makes inflate return the new layout itself rather
     * than the parent, so bind always receives the layout's root, while parent still supplies
     * layout parameters. When attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    public static ButtonListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.button_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
