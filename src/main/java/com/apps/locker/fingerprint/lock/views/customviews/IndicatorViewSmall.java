/*
 * Same dot indicator as IndicatorView, except that the base constructor's call to inflateLayout
 * loads indicator_view_small instead.
 */
package com.apps.locker.fingerprint.lock.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import com.apps.locker.fingerprint.lock.R;

public class IndicatorViewSmall extends IndicatorView {
    public IndicatorViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout() {
        // There is no try here, but the base constructor's catch still absorbs a failure.
        LayoutInflater.from(getContext()).inflate(R.layout.indicator_view_small, this);
    }
}
