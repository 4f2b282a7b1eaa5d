// Stand-in for Google Mobile Ads AdRequest: a request carries nothing, since no ad is ever served here.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code reported by every load here: the request succeeded but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
