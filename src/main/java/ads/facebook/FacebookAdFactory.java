package ads.facebook;

import android.content.Context;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.RewardedVideoAd;

/**
 * A factory that generates Facebook Ads object instances.
 */
public class FacebookAdFactory {

  /**
   * Creates an {@link InterstitialAd} object from the Facebook Ads SDK.
   *
   * @param context the context for the ad view.
   * @param placementId the placement ID for the ad view.
   */
  public InterstitialAd createInterstitialAd(Context context, String placementId) {
    return new InterstitialAd(context, placementId);
  }

  /**
   * Creates a {@link com.facebook.ads.MediaView} object from the Facebook Ads SDK.
   *
   * @param context the context for the ad view.
   */
  public MediaView createMediaView(Context context) {
    return new MediaView(context);
  }

  /**
   * Creates an {@link AdView} object from the Facebook Ads SDK.
   *
   * @param context the context for the ad view.
   * @param placementId the placement ID for the ad view.
   * @param bidPayload the bid payload for the ad view.
   */
  public AdView createAdView(Context context, String placementId, String bidPayload) throws Exception {
    // Unlike the other creators this declares a checked Exception, so callers must catch or
    // propagate it.
    return new AdView(context, placementId, bidPayload);
  }

  /**
   * Creates a {@link RewardedVideoAd} object from the Facebook Ads SDK.
   *
   * @param context the context for the ad view.
   * @param placementId the placement ID for the ad view.
   */
  public RewardedVideoAd createRewardedVideoAd(Context context, String placementId) {
    return new RewardedVideoAd(context, placementId);
  }
}
