/*
 * Gives typed access to the children of a native ad layout that holds a MediaView, with a
 * NativeAdView as root. bind looks up eleven IDs in the same order as NativeAdMediaBinding and
 * maps them to the same fields, so one layout satisfies both. Each lookup that returns null ends
 * the search and throws NullPointerException naming that ID; only a layout with every view yields
 * a binding. No getRoot method is declared, so the root is reached through the public nativeAdView
 * field, which is the same object as the private rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class NativeAdMediaAltBinding {
  @NonNull
  private final NativeAdView rootView;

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
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout callToActionContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView callToActionText;

  private NativeAdMediaAltBinding(@NonNull NativeAdView rootView, @NonNull ImageView iconImage,
      @NonNull TextView headlineText, @NonNull TextView bodyText, @NonNull TextView advertiserText,
      @NonNull TextView priceText, @NonNull ConstraintLayout starRatingContainer,
      @NonNull ConstraintLayout storeContainer, @NonNull CardView cardView,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout callToActionContainer,
      @NonNull NativeAdView nativeAdView, @NonNull TextView callToActionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.advertiserText = advertiserText;
    this.priceText = priceText;
    this.starRatingContainer = starRatingContainer;
    this.storeContainer = storeContainer;
    this.cardView = cardView;
    this.mediaView = mediaView;
    this.callToActionContainer = callToActionContainer;
    this.nativeAdView = nativeAdView;
    this.callToActionText = callToActionText;
  }

  @NonNull
  public static NativeAdMediaAltBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // On a break, control skips the return below and reaches the throw, with id holding the ID
    // that was not found.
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
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The view under R.id.media_view must be a MediaView, because the generic lookup casts its
      // result; any other class throws ClassCastException here.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_cta_container;
      ConstraintLayout callToActionContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callToActionContainer == null) {
        break missingId;
      }

      // The root is cast before the final lookup, so a root of the wrong type throws
      // ClassCastException ahead of any missing-view report for ad_call_to_action.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.ad_call_to_action;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and nativeAdView, so the two fields
      // always hold one view.
      return new NativeAdMediaAltBinding(nativeAdView, iconImage, headlineText, bodyText,
          advertiserText, priceText, starRatingContainer, storeContainer, cardView, mediaView,
          callToActionContainer, nativeAdView, callToActionText);
    }
    // For example, if every view through ad_store is found but R.id.ad_card_media is absent, id is
    // still that ID and the message gives its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
