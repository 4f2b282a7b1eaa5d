/*
 * Gives typed access to the children of a compact native ad layout that has a MediaView but no
 * icon or card view, rooted at a NativeAdView. bind checks ten IDs in order and stops at the first
 * missing one, throwing NullPointerException with its resource name. Otherwise it returns a
 * binding whose fields are all set. The root is cast once and stored both as rootView, which
 * getRoot returns, and as the public nativeAdView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class NativeAdMediaCompactBinding {
  @NonNull
  private final NativeAdView rootView;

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
  public final ConstraintLayout callToActionContainer;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView callToActionText;

  private NativeAdMediaCompactBinding(@NonNull NativeAdView rootView,
      @NonNull TextView headlineText, @NonNull TextView bodyText, @NonNull TextView advertiserText,
      @NonNull TextView priceText, @NonNull ConstraintLayout starRatingContainer,
      @NonNull ConstraintLayout storeContainer, @NonNull ConstraintLayout callToActionContainer,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout bodyContainer,
      @NonNull NativeAdView nativeAdView, @NonNull TextView callToActionText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.advertiserText = advertiserText;
    this.priceText = priceText;
    this.starRatingContainer = starRatingContainer;
    this.storeContainer = storeContainer;
    this.callToActionContainer = callToActionContainer;
    this.mediaView = mediaView;
    this.bodyContainer = bodyContainer;
    this.nativeAdView = nativeAdView;
    this.callToActionText = callToActionText;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediaCompactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so the throw after this block always reports the ID
    // that returned null.
    missingId: {
      id = R.id.ad_headline;
      // findChildViewById searches below the root and never checks the root itself, so none of
      // these IDs can be matched by the NativeAdView root.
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

      // Field names here differ from the other media bindings. storeContainer uses R.id.ad_store_compact, and
      // R.id.ad_store, bound as storeContainer elsewhere, is bound here as callToActionContainer.
      // R.id.ad_cta_container is bodyContainer here but callToActionContainer in NativeAdMediaBinding.
      id = R.id.ad_store_compact;
      ConstraintLayout storeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.ad_store;
      ConstraintLayout callToActionContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callToActionContainer == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The view at R.id.media_view has to be a MediaView, since the generic result is cast to
      // that type on assignment.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_cta_container;
      // The lookup order runs store_compact, then store, then media, then this container. A layout
      // lacking several of them reports only the first in that order.
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      // The root is cast after nine lookups but before ad_call_to_action, so a root that is not a
      // NativeAdView throws ClassCastException even if that last view is missing.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.ad_call_to_action;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      // nativeAdView appears twice in the argument list, filling rootView and the public field
      // with the same view.
      return new NativeAdMediaCompactBinding(nativeAdView, headlineText, bodyText,
          advertiserText, priceText, starRatingContainer, storeContainer, callToActionContainer,
          mediaView, bodyContainer, nativeAdView, callToActionText);
    }
    // This line is reached only through a break. getResourceName gives the package:type/entry
    // form, so a missing R.id.ad_store_compact is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
