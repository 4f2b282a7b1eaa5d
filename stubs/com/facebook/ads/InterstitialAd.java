// Stand-in for Meta Audience Network's InterstitialAd (the SDK is not served): only the constructor FacebookAdFactory calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }
}
