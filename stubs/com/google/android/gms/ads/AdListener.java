// Stand-in for Google Mobile Ads AdListener (no-op base; AdLoader reports its load failure here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
