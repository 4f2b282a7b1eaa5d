package ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Process-wide state for one interstitial ad. A non-null ad makes loadInterstitialAd return early
 * until it is set back to null.
 */
public final class InterstitialAdHolder {

    public static final InterstitialAdHolder INSTANCE = new InterstitialAdHolder();

    private static InterstitialAd interstitialAd;
    private static boolean adShowing;
    private static boolean impressionRecorded;

    private InterstitialAdHolder() {
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public final boolean isAdShowing() {
        return adShowing;
    }

    public final void setImpressionRecorded(boolean recorded) {
        impressionRecorded = recorded;
    }

    public final void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }
}
