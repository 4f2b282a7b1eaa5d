/*
 * Binds the image_button_list layout into typed references for an icon, a button, a frame, a list,
 * a title, and one nested NativeAdMediaBinding built from the lock_native_ad subtree. bind
 * resolves six IDs in order and throws a NullPointerException naming the first missing one, so a
 * binding object exists only when all six resolve. inflate creates the layout detached, optionally
 * adds it to the given parent, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.AnimatedRecyclerView;
import com.apps.locker.fingerprint.lock.R;

public final class ImageButtonListBinding {

    private final ConstraintLayout root;
    public final ImageView iconImage;
    public final AppCompatButton actionButton;
    public final FrameLayout frameContainer;
    /**
     * headerBar holds a NativeAdMediaBinding. PageStepsBinding wraps the same lock_native_ad ID
     * with NativeAdMediaCompactBinding, so the subtree each layout places under that ID has to
     * match the class used for it.
     */
    public final NativeAdMediaBinding headerBar;
    public final AnimatedRecyclerView itemList;
    public final TextView titleText;

    private ImageButtonListBinding(
            final ConstraintLayout root,
            final ImageView iconImage,
            final AppCompatButton actionButton,
            final FrameLayout frameContainer,
            final NativeAdMediaBinding headerBar,
            final AnimatedRecyclerView itemList,
            final TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.headerBar = headerBar;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    /**
     * The lookup order decides which missing view is reported. If both language_icon and
     * language_title were absent, only language_icon would appear in the exception.
     */
    public static ImageButtonListBinding bind(
            final View view) {
        final int idIconImage = R.id.language_icon;
        final ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(view, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idIconImage)
                    )
            );
        }

        final int idActionButton = R.id.language_continue;
        final AppCompatButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(view, idActionButton);
        if (actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idActionButton)
                    )
            );
        }

        final int idFrameContainer = R.id.language_ad_frame;
        final FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, idFrameContainer);
        if (frameContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idFrameContainer)
                    )
            );
        }

        // lock_native_ad is fetched as a plain View, because only its subtree matters; the nested
        // binding then takes its children from it.
        final int idHeaderBar = R.id.lock_native_ad;
        final View headerBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, idHeaderBar);
        if (headerBarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idHeaderBar)
                    )
            );
        }
        // An exception from NativeAdMediaBinding.bind is not caught and ends this bind, after the
        // icon, button and frame lookups have already passed.
        final NativeAdMediaBinding headerBar = NativeAdMediaBinding.bind(headerBarView);

        final int idItemList = R.id.language_list;
        final AnimatedRecyclerView itemList = androidx.viewbinding.ViewBindings.findChildViewById(view, idItemList);
        if (itemList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idItemList)
                    )
            );
        }

        final int idTitleText = R.id.language_title;
        final TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, idTitleText);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idTitleText)
                    )
            );
        }

        // The root is cast only here, so a layout whose root is not a ConstraintLayout passes
        // every lookup and then fails with a ClassCastException.
        return new ImageButtonListBinding(
                (ConstraintLayout) view,
                iconImage,
                actionButton,
                frameContainer,
                headerBar,
                itemList,
                titleText
        );
    }

    /**
     * parent may be null only when attachToParent is false. attachToRoot stays false so that
     * inflate returns the layout itself for bind.
     */
    public static ImageButtonListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.image_button_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
