// Stand-in for Meta Audience Network's AdView (the SDK is not served): an empty view that never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, String placementId, String bidPayload) throws Exception {
        super(context);
    }
}
