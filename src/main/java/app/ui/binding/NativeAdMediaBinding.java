/*
 * Binds the children of the native ad layout with a MediaView, rooted at a NativeAdView, to final
 * typed fields. bind walks eleven IDs from the app icon through the call-to-action text in the
 * order shown below, and builds the binding only after the last one is found. getRoot and the
 * nativeAdView field return the same view, because the constructor receives the single cast root
 * for both. NativeAdMediaAltBinding and ShimmerAdMediaBinding look up the same eleven IDs in this
 * order, while NativeAdCompactBinding binds some of them under different field names.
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

public final class NativeAdMediaBinding {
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

  private NativeAdMediaBinding(@NonNull NativeAdView rootView, @NonNull ImageView iconImage,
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
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was
    // missing.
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
      // A MediaView is required at this ID. A plain FrameLayout here would bind in
      // ShimmerAdMediaBinding but throw ClassCastException in this class.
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

      // The root cast happens between the last two lookups, so a wrong root type is reported as
      // ClassCastException even when ad_call_to_action is missing too.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.ad_call_to_action;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // Arguments must match the constructor's positional order. Several parameters share the type
      // TextView or ConstraintLayout, so swapping two of them still compiles and binds the wrong
      // view.
      return new NativeAdMediaBinding(nativeAdView, iconImage, headlineText, bodyText,
          advertiserText, priceText, starRatingContainer, storeContainer, cardView, mediaView,
          callToActionContainer, nativeAdView, callToActionText);
    }
    // The message names the resource entry rather than the number; for example, a failure at
    // R.id.ad_advertiser reports that ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so any
    // handler for this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
