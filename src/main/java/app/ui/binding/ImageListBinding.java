/*
 * Binds the image_list layout into four typed children plus its ConstraintLayout root. bind looks
 * up empty_icon, empty_layout, empty_text and vault_list in that order and throws a
 * NullPointerException naming the first one missing. Only when all four are found is the root cast
 * and the object built. inflate creates the layout detached, optionally attaches it, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.AnimatedRecyclerView;
import com.apps.locker.fingerprint.lock.R;

public final class ImageListBinding {

    private final ConstraintLayout root;
    public final ImageView iconImage;
    /**
     * contentLayout is a ConstraintLayout found inside the root ConstraintLayout and is a separate
     * instance from getRoot().
     */
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final AnimatedRecyclerView itemList;

    private ImageListBinding(
            final ConstraintLayout root,
            final ImageView iconImage,
            final ConstraintLayout contentLayout,
            final TextView titleText,
            final AnimatedRecyclerView itemList) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    /**
     * A view whose root is not a ConstraintLayout passes the four lookups and then fails at the
     * cast in the return statement with a ClassCastException.
     */
    public static ImageListBinding bind(
            final View view) {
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

        // vault_list is the only ID specific to this layout; the other three share names with
        // ButtonListBinding and FullListScreenBinding.
        final int idItemList = R.id.vault_list;
        final AnimatedRecyclerView itemList = androidx.viewbinding.ViewBindings.findChildViewById(view, idItemList);
        if (itemList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idItemList)
                    )
            );
        }

        return new ImageListBinding(
                (ConstraintLayout) view,
                iconImage,
                contentLayout,
                titleText,
                itemList
        );
    }

    /**
     * With attachToParent false the inflated layout stays detached and parent may be null; with
     * true, addView runs on parent before binding.
     */
    public static ImageListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
