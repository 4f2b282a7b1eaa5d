/*
 * Gives typed access to the eight child views of a small native ad layout rooted at a
 * NativeAdView. bind looks up each ID in a fixed order and throws NullPointerException naming the
 * first one it cannot find. It casts the root only after all eight are found. The cast root fills
 * both the private rootView and the public nativeAdView field. No getRoot is declared, so
 * nativeAdView is how the root is reached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class NativeAdSmallBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout adChoicesContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  private NativeAdSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView headlineText,
      @NonNull ImageView iconImage, @NonNull CardView cardView, @NonNull TextView bodyText,
      @NonNull TextView callToActionText, @NonNull TextView advertiserText,
      @NonNull FrameLayout mediaContainer, @NonNull FrameLayout adChoicesContainer,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.bodyText = bodyText;
    this.callToActionText = callToActionText;
    this.advertiserText = advertiserText;
    this.mediaContainer = mediaContainer;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break jumps past the return to the throw below, with id left at the ID that failed.
    missingId: {
      id = R.id.ad_small_headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ad_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      // Field names do not follow the IDs here. bodyText holds R.id.ad_headline and
      // callToActionText holds R.id.ad_body, while headlineText comes from R.id.ad_small_headline.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_media_container;
      // mediaContainer is typed as FrameLayout, so any view at R.id.ad_media_container that is a
      // FrameLayout or a subclass of it binds.
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // Unlike the larger native bindings, this class casts the root after every lookup, so a
      // missing child is reported before a wrong root type.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new NativeAdSmallBinding(nativeAdView, headlineText, iconImage, cardView,
          bodyText, callToActionText, advertiserText, mediaContainer, adChoicesContainer,
          nativeAdView);
    }
    // For example, if R.id.ad_card is absent, the first two lookups succeed, id stays at
    // R.id.ad_card, and its entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
