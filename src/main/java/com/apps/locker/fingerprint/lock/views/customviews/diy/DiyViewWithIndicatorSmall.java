/*
 * Variant that overrides inflateLayout with the same diy_view_with_indicator layout as the base
 * class, so it looks and behaves like DiyViewWithIndicator.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import com.apps.locker.fingerprint.lock.R;

public class DiyViewWithIndicatorSmall extends DiyViewWithIndicator {
    public DiyViewWithIndicatorSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.diy_view_with_indicator, this);
    }
}
