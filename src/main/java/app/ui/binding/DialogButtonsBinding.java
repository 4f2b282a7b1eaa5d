/*
 * Binds a dialog-style ConstraintLayout that holds two images, two AppCompatButtons and two text
 * views. bind looks up the six children in a fixed order and constructs the binding only if every
 * one is found. The first absent child ends the search and is named in a NullPointerException.
 * Instances come only from bind, so the caller inflates the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
    private final ConstraintLayout rootView;
    public final ImageView primaryImage;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView secondaryImage;

    private DialogButtonsBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView, TextView textView2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.primaryImage = imageView;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.titleView = textView;
        this.messageView = textView2;
        this.secondaryImage = imageView2;
    }

    public static DialogButtonsBinding bind(View view) {
        // id is reassigned before every lookup, so when a child is missing it still holds that
        // child's ID for the error message. Lookups after the first miss are never attempted.
        int id = 2131361949;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362055;
            AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
            if (appCompatButton != null) {
                id = 2131362060;
                AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(view, id);
                if (appCompatButton2 != null) {
                    id = 2131362175;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = 2131362176;
                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = 2131362931;
                            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                // The root is cast to ConstraintLayout only once all six children
                                // resolve, so a mismatched root type surfaces as
                                // ClassCastException here.
                                return new DialogButtonsBinding((ConstraintLayout) view, imageView, appCompatButton, appCompatButton2, textView, textView2, imageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() { return this.rootView; }
}
