/*
 * Gives typed access to six child views of an ad card layout whose root is a ConstraintLayout.
 * inflate builds the view tree from a fixed layout resource and hands it to bind. bind looks up
 * each child by numeric ID in a fixed order. It either returns a binding holding all six or throws
 * NullPointerException naming the first ID it cannot find. All fields are final and set once by
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AdCardItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  private AdCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull CardView cardView, @NonNull ImageView iconImage, @NonNull RelativeLayout adContainer,
      @NonNull TextView titleText, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.adContainer = adContainer;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when attachToParent is true. In that
    // case parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131362230;
      // findChildViewById looks through the root's children and their descendants, but not the
      // root itself. The generic result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException instead of returning null.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = 2131362373;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362378;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363020;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131363170;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363171;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new AdCardItemBinding((ConstraintLayout) rootView, adImage, cardView, iconImage,
          adContainer, titleText, bodyText);
    }
    // id still holds the last ID tried. For example, if the first three lookups succeed and the
    // adContainer lookup returns null, the message names the entry for 2131363020.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
