/*
 * Requests one native ad from the Google Mobile Ads library and passes each loaded ad to the
 * caller's callback. The builder is configured step by step: ad handler, muted video with
 * AdChoices at the top right, then the listener; it is then built and loaded. A null context
 * leaves the builder null, so every later step is skipped and nothing loads. Load failures and any
 * thrown exception are swallowed, so the callback is invoked only on success.
 */
package app.recordings;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdLoaderKt {
  public static final void loadNativeAd(Context context, String adId, final Function1 loadCallBack) {
    Intrinsics.checkNotNullParameter(adId, "adId");
    Intrinsics.checkNotNullParameter(loadCallBack, "loadCallBack");
    AdLoader loader = null;
    try {
      AdLoader.Builder builder;
      if (context != null) {
        builder = new AdLoader.Builder(context, adId);
      } else {
        builder = null;
      }
      if (builder != null) {
        builder.forNativeAd(ad -> onNativeAdLoaded(loadCallBack, ad));
      }
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      Intrinsics.checkNotNullExpressionValue(videoOptions, "build(...)");
      NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build();
      Intrinsics.checkNotNullExpressionValue(adOptions, "build(...)");
      if (builder != null) {
        builder.withNativeAdOptions(adOptions);
      }

      // The listener only forwards to the base AdListener, so a load error never reaches
      // loadCallBack.
      if (builder != null) {
        AdLoader.Builder listenerBuilder = builder.withAdListener(new AdListener() {
          
            public void onAdFailedToLoad(LoadAdError error) {
              Intrinsics.checkNotNullParameter(error, "p0");
              super.onAdFailedToLoad(error);
            }
          
            public void onAdLoaded() {

              super.onAdLoaded();
            }
          });
        if (listenerBuilder != null) {
          loader = listenerBuilder.build();
        }
      }
      if (loader != null) {
        // The second argument caps the request at 1 ad.
        loader.loadAds(new AdRequest.Builder().build(), 1);
      }
    } catch (Exception e) {
      // Ad loading failures are ignored
    }
  }
  
  /**
   * Runs for each loaded ad; an exception from the caller's callback is caught here, so it does
   * not propagate out of this handler.
   */
  private static final void onNativeAdLoaded(Function1 callback, NativeAd ad) {
    Intrinsics.checkNotNullParameter(ad, "NativeAd");
    try {
      callback.invoke(ad);
    } catch (Exception e) {
      // Callback failures are ignored
    }
  }
}
