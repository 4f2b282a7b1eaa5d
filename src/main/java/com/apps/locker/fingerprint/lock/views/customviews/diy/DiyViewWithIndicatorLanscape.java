/*
 * Landscape variant whose inflateLayout, called from the base constructor, loads
 * diy_view_with_indicator_landscape; that layout must hold the same view ids the base class looks
 * up.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import com.apps.locker.fingerprint.lock.R;

public class DiyViewWithIndicatorLanscape extends DiyViewWithIndicator {
    public DiyViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.diy_view_with_indicator_landscape, this);
    }


}
