/*
 * Gives typed access to the children of a shimmer placeholder for the media native ad, rooted at a
 * ShimmerFrameLayout. bind looks up the same eleven IDs in the same order as NativeAdMediaBinding
 * and maps them to fields of the same names, but types R.id.media_view as a FrameLayout. It
 * returns a binding only when every lookup succeeds; otherwise it throws NullPointerException
 * naming the first missing ID. The cast root fills both the private rootView and the public
 * shimmerContainer field, and no getRoot is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class ShimmerAdMediaBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout starRatingContainer;

  @NonNull
  public final ConstraintLayout storeContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ConstraintLayout callToActionContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView callToActionText;

  private ShimmerAdMediaBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView headlineText, @NonNull TextView bodyText, @NonNull TextView advertiserText,
      @NonNull TextView priceText, @NonNull ConstraintLayout starRatingContainer,
      @NonNull ConstraintLayout storeContainer, @NonNull CardView cardView,
      @NonNull FrameLayout mediaContainer, @NonNull ConstraintLayout callToActionContainer,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView callToActionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.advertiserText = advertiserText;
    this.priceText = priceText;
    this.starRatingContainer = starRatingContainer;
    this.storeContainer = storeContainer;
    this.cardView = cardView;
    this.mediaContainer = mediaContainer;
    this.callToActionContainer = callToActionContainer;
    this.shimmerContainer = shimmerContainer;
    this.callToActionText = callToActionText;
  }

  @NonNull
  public static ShimmerAdMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks here with id already set to its ID, so the throw below names the
    // view to restore.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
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

      id = R.id.ad_card_media;
      // cardView comes from R.id.ad_card_media, as in the media bindings, not from R.id.ad_card,
      // which the small bindings use.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The view is typed as FrameLayout rather than MediaView, so this layout may place any
      // FrameLayout at R.id.media_view.
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.ad_cta_container;
      ConstraintLayout callToActionContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callToActionContainer == null) {
        break missingId;
      }

      // The root cast sits before the last lookup, so a root that is not a ShimmerFrameLayout
      // throws ClassCastException even when ad_call_to_action is missing too.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.ad_call_to_action;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // shimmerContainer is passed for both rootView and shimmerContainer, so the two fields hold
      // the same view.
      return new ShimmerAdMediaBinding(shimmerContainer, iconImage, headlineText,
          bodyText, advertiserText, priceText, starRatingContainer, storeContainer, cardView,
          mediaContainer, callToActionContainer, shimmerContainer, callToActionText);
    }
    // getResourceName maps the failed int back to its package:type/entry name. For example, a
    // missing R.id.ad_stars appears in the message as that entry, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
