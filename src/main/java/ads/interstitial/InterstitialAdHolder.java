/*
 * Keeps process-wide interstitial state in static fields: the loaded ad, whether it is on screen,
 * and whether an impression was recorded. The INSTANCE field is only a handle, because every
 * accessor is static.
 */
package ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder {

    public static final InterstitialAdHolder INSTANCE = new InterstitialAdHolder();

    /**
     * Null means no ad is cached, and the load and show helpers treat any non-null value as ready
     * to show.
     */
    private static InterstitialAd interstitialAd;
    private static boolean adShowing;
    private static boolean impressionRecorded;

    private InterstitialAdHolder() {
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setImpressionRecorded(boolean recorded) {
        impressionRecorded = recorded;
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }
}
