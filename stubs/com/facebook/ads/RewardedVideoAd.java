// Stand-in for Meta Audience Network's RewardedVideoAd (the SDK is not served): only the constructor FacebookAdFactory calls.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd {
    public RewardedVideoAd(Context context, String placementId) {
    }
}
