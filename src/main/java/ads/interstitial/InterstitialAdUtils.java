/*
 * Loads and shows one cached interstitial ad through the shared holder, and separately stores a
 * native ad. loadInterstitialAd fills the holder's slot only when it is empty. showInterstitialAd
 * shows whatever sits in that slot and attaches callbacks that clear it on dismissal or show
 * failure, so a later load fetches a fresh ad. The caller's onAdDismissed runs on dismissal, on
 * show failure, or at once when nothing is cached.
 */
package ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialAdUtils {
    public static final void loadInterstitialAd(Activity activity, String adUnitId) {
        // Throws if either argument is null, before any SDK call is made.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(adUnitId, "id");

        // Returns early while an ad is cached, so repeated calls neither replace it nor request
        // another.
        if (InterstitialAdHolder.INSTANCE.getInterstitialAd() != null) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "p0");
                super.onAdLoaded(interstitialAd);
                // Caches the loaded ad, and showInterstitialAd reads it from the holder.
                InterstitialAdHolder.INSTANCE.setInterstitialAd(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                // Leaves the slot empty so that the next loadInterstitialAd call requests again.
                InterstitialAdHolder.INSTANCE.setInterstitialAd(null);
            }
        });
    }

    public static final void showInterstitialAd(Activity activity, final Function0 onAdDismissed) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onAdDismissed, "onAdDismissed");

        // With no cached ad, control goes to the else branch and onAdDismissed runs immediately,
        // so the caller always continues.
        if (InterstitialAdHolder.INSTANCE.getInterstitialAd() != null) {
            InterstitialAd ad = InterstitialAdHolder.INSTANCE.getInterstitialAd();
            if (ad != null) {
                // show is called before the content callback below is attached, and both steps
                // read the ad from the holder separately.
                ad.show(activity);
            }

            InterstitialAd shownAd = InterstitialAdHolder.INSTANCE.getInterstitialAd();
            if (shownAd != null) {
                shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    /**
                     * Called when fullscreen content is dismissed.
                     */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // A shown ad is not reused: clearing the slot lets loadInterstitialAd
                        // fetch a new one. Both flags are reset before the caller's callback runs.
                        InterstitialAdHolder.INSTANCE.setInterstitialAd(null);
                        InterstitialAdHolder.INSTANCE.setImpressionRecorded(false);
                        InterstitialAdHolder.INSTANCE.setAdShowing(false);
                        onAdDismissed.invoke();
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     */
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "p0");
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed ad is dropped, so the next loadInterstitialAd call fetches a
                        // new one.
                        InterstitialAdHolder.INSTANCE.setInterstitialAd(null);
                        // The caller continues even though no ad appeared, and the showing flags
                        // are left as they were.
                        onAdDismissed.invoke();
                    }

                    /**
                     * Called when an impression is recorded for an ad.
                     */
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Impression and show both set the same two flags, so whichever event
                        // arrives first marks the ad as on screen.
                        InterstitialAdHolder.INSTANCE.setImpressionRecorded(true);
                        InterstitialAdHolder.INSTANCE.setAdShowing(true);
                    }

                    /**
                     * Called when fullscreen content is shown.
                     */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        InterstitialAdHolder.INSTANCE.setImpressionRecorded(true);
                        InterstitialAdHolder.INSTANCE.setAdShowing(true);
                    }
                });
            }
        } else {
            onAdDismissed.invoke();
        }
    }

    /**
     * Static and shared process-wide, apart from the interstitial holder; only the getter and
     * setter below touch it.
     */
    private static NativeAd nativeAd;

    public static final NativeAd getNativeAd() {
        return nativeAd;
    }

    public static final void setNativeAd(NativeAd nativeAd) {
        InterstitialAdUtils.nativeAd = nativeAd;
    }
}
