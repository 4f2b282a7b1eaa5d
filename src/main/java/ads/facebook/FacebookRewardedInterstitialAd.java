/*
 * Specializes the shared mediation base class for rewarded interstitial ads. The constructor
 * passes the configuration, load callback and factory straight to the base class, and the one
 * override reports which experience type this ad uses.
 */
package ads.facebook;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/**
 * The rewarded interstitial ad wrapper of Facebook SDK.
 */
public class FacebookRewardedInterstitialAd extends FacebookMediationAdBase {

  /**
   * Initialization of rewarded interstitial ad.
   */
  public FacebookRewardedInterstitialAd(
      MediationRewardedAdConfiguration adConfiguration,
      MediationAdLoadCallback mediationAdLoadCallback,
      FacebookAdFactory adFactory) {
    super(adConfiguration, mediationAdLoadCallback, adFactory);
  }

  /**
   * Returns a constant, so every instance reports the same experience type.
   */
  @Override
  /* package */ AdExperienceType getAdExperienceType() {
    return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
  }
}
