/*
 * Binds a hierarchy rooted at a BackButtonRelativeLayout that holds a background ImageView, two
 * ImageButtons and an UnlockAppView. Instances come only from bind on an already inflated view.
 * bind resolves the four children in order and throws NullPointerException naming the first one
 * not found. The root fills both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.apps.locker.fingerprint.lock.ui.custom.BackButtonRelativeLayout;
import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView;

import androidx.viewbinding.ViewBindings;

public final class UnlockScreenBinding {
    private final BackButtonRelativeLayout rootView;
    public final ImageView backgroundImage;
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;
    public final UnlockAppView unlockAppView;
    public final BackButtonRelativeLayout rootLayout;

    private UnlockScreenBinding(BackButtonRelativeLayout backButtonRelativeLayout, ImageView imageView, ImageButton imageButton, ImageButton imageButton2, UnlockAppView unlockAppView, BackButtonRelativeLayout backButtonRelativeLayout2) {
        this.rootView = backButtonRelativeLayout;
        this.backgroundImage = imageView;
        this.primaryButton = imageButton;
        this.secondaryButton = imageButton2;
        this.unlockAppView = unlockAppView;
        this.rootLayout = backButtonRelativeLayout2;
    }

    public static UnlockScreenBinding bind(View view) {
        // id is overwritten before each lookup. For example, if the first image and button are
        // found but the second button is not, the message reports the second button's ID and the
        // UnlockAppView is never looked up.
        int id = 2131361948;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362475;
            ImageButton imageButton = ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = 2131363022;
                ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                if (imageButton2 != null) {
                    id = 2131363223;
                    UnlockAppView unlockAppView = ViewBindings.findChildViewById(view, id);
                    if (unlockAppView != null) {
                        // The cast comes after all four lookups, so a root of another type throws
                        // ClassCastException only once every child has resolved.
                        BackButtonRelativeLayout backButtonRelativeLayout = (BackButtonRelativeLayout) view;
                        return new UnlockScreenBinding(backButtonRelativeLayout, imageView, imageButton, imageButton2, unlockAppView, backButtonRelativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public BackButtonRelativeLayout getRoot() { return this.rootView; }
}
