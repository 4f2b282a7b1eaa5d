/*
 * Gives typed access to the children of the small shimmer layout, each held in a final field set
 * once by the private constructor. bind returns a binding only when all eight lookups succeed. The
 * first null lookup breaks out of the labeled block and throws NullPointerException naming that
 * ID. The root is cast after every lookup and passed twice, so getRoot and the public
 * shimmerContainer field return the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

/**
 * Shimmer placeholder counterpart of NativeAdSmallBinding. It looks up the same eight IDs in the
 * same order, with a ShimmerFrameLayout as root. The view under R.id.ad_body is bound here as
 * priceText, while NativeAdSmallBinding binds it as callToActionText.
 */
public final class ShimmerAdSmallBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout adChoicesContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ShimmerAdSmallBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView headlineText, @NonNull ImageView iconImage, @NonNull CardView cardView,
      @NonNull TextView bodyText, @NonNull TextView priceText, @NonNull TextView advertiserText,
      @NonNull FrameLayout mediaContainer, @NonNull FrameLayout adChoicesContainer,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.bodyText = bodyText;
    this.priceText = priceText;
    this.advertiserText = advertiserText;
    this.mediaContainer = mediaContainer;
    this.adChoicesContainer = adChoicesContainer;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID for the message
    // below.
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
      // bodyText is bound from R.id.ad_headline and headlineText from R.id.ad_small_headline,
      // matching the mapping in NativeAdSmallBinding.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_media_container;
      // The field is typed as FrameLayout, so the view at R.id.ad_media_container must be a
      // FrameLayout or a subclass, or the assignment cast throws ClassCastException.
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // The root is cast after all eight lookups, so a missing child is reported before a root
      // that is not a ShimmerFrameLayout causes ClassCastException.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ShimmerAdSmallBinding(shimmerContainer, headlineText, iconImage,
          cardView, bodyText, priceText, advertiserText, mediaContainer, adChoicesContainer,
          shimmerContainer);
    }
    // For example, if the first four views are found and R.id.ad_body is not, id still equals
    // R.id.ad_body and the message gives its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
