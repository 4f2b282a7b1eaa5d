package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The lock screen's included native ad layout, rooted at the NativeAdView; getRoot and
 * nativeAdView return the same object.
 */
public final class LockPrimaryIncludeBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final NativeAdView nativeAdView;

    private LockPrimaryIncludeBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static LockPrimaryIncludeBinding bind(@NonNull View view) {
        NativeAdView nativeAdView = (NativeAdView) view;
        return new LockPrimaryIncludeBinding(nativeAdView, nativeAdView);
    }

    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }
}
