// Stand-in for Meta Audience Network's MediaView (the SDK is not served): an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
