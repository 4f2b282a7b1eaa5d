/*
 * Wraps a card layout whose root is a MaterialCardView and gives typed access to two image views
 * and a RelativeLayout inside it. inflate creates the hierarchy without attaching it, adds it to
 * the parent when asked, and then hands it to bind. bind looks up each required child and throws
 * if any one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
    /**
     * Returned by getRoot. It is the same object as cardView, because bind passes the root view
     * for both constructor arguments.
     */
    private final MaterialCardView rootView;
    public final ImageView iconView;
    public final ImageView secondaryIcon;
    public final MaterialCardView cardView;
    public final RelativeLayout contentLayout;

    private CardItemBinding(MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, MaterialCardView materialCardView2, RelativeLayout relativeLayout) {
        this.rootView = materialCardView;
        this.iconView = imageView;
        this.secondaryIcon = imageView2;
        this.cardView = materialCardView2;
        this.contentLayout = relativeLayout;
    }

    public static CardItemBinding bind(View view) {
        // id is overwritten before each lookup, so on failure it still holds the ID of the first
        // child not found. If the first image is found but the second is not, the message names
        // the second ID.
        int id = 2131362361;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362911;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // The cast runs only after both images are found, so a root that is not a
                // MaterialCardView throws ClassCastException only at this point.
                MaterialCardView materialCardView = (MaterialCardView) view;
                id = 2131363020;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    return new CardItemBinding(materialCardView, imageView, imageView2, materialCardView, relativeLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters. addView attaches the
     * view when attachToParent is true and needs a non-null viewGroup.
     */
    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558755, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public MaterialCardView getRoot() { return this.rootView; }
}
