/*
 * Gives typed access to the children of a compact native ad layout whose root is a NativeAdView.
 * bind checks ten child IDs in a fixed order inside a labeled block and returns a binding only
 * when every lookup succeeds. The first null result breaks out to a throw that names that ID.
 * getRoot and the public nativeAdView field return the same object, because both constructor
 * arguments come from one cast of the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class NativeAdCompactBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout starRatingContainer;

  @NonNull
  public final ConstraintLayout storeContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView callToActionText;

  private NativeAdCompactBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineText,
      @NonNull TextView bodyText, @NonNull TextView advertiserText, @NonNull ImageView iconImage,
      @NonNull TextView priceText, @NonNull ConstraintLayout starRatingContainer,
      @NonNull ConstraintLayout storeContainer, @NonNull CardView cardView,
      @NonNull ConstraintLayout bodyContainer, @NonNull NativeAdView nativeAdView,
      @NonNull TextView callToActionText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.advertiserText = advertiserText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.starRatingContainer = starRatingContainer;
    this.storeContainer = storeContainer;
    this.cardView = cardView;
    this.bodyContainer = bodyContainer;
    this.nativeAdView = nativeAdView;
    this.callToActionText = callToActionText;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCompactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below only with id
    // set to the ID whose lookup failed.
    missingId: {
      // IDs here do not line up with field names in other bindings. R.id.ad_body is headlineText
      // here but bodyText in NativeAdMediaBinding, and R.id.ad_cta_container is bodyContainer here but
      // callToActionContainer there. Match views by ID when editing layouts.
      id = R.id.ad_body;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so a layout missing both ad_body and this ID reports
      // only ad_body; restoring that one may then expose this one.
      id = 2131361910;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = 2131361920;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      ConstraintLayout starRatingContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (starRatingContainer == null) {
        break missingId;
      }

      id = R.id.ad_store;
      ConstraintLayout storeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      // cardView is looked up by R.id.ad_card_media, the same ID the media bindings use for their
      // card.
      id = R.id.ad_card_media;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ad_cta_container;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root that is not a NativeAdView throws
      // ClassCastException even if ad_call_to_action is also missing.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.ad_call_to_action;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // nativeAdView is passed twice, filling both the private root behind getRoot and the public
      // field.
      return new NativeAdCompactBinding(nativeAdView, headlineText, bodyText,
          advertiserText, iconImage, priceText, starRatingContainer, storeContainer, cardView,
          bodyContainer, nativeAdView, callToActionText);
    }
    // getResourceName converts the int into a package:type/entry name for the message. For
    // example, a missing R.id.ad_price is reported by its entry name ad_price rather than by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
