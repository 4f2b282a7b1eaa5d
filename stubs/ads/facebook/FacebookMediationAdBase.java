// Stand-in for the Meta mediation adapter's rewarded-ad base (the adapter is not served): it loads nothing,
// as no ad fills here.
package ads.facebook;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public class FacebookMediationAdBase {
    public FacebookMediationAdBase(MediationRewardedAdConfiguration adConfiguration,
            MediationAdLoadCallback mediationAdLoadCallback, FacebookAdFactory adFactory) {
    }

    AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
