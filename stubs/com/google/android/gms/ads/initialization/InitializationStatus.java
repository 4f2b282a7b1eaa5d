// Stand-in for Google Mobile Ads InitializationStatus: callers only receive it (no adapters run here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
