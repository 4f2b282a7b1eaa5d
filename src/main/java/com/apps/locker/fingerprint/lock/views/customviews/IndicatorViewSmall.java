package com.apps.locker.fingerprint.lock.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class IndicatorViewSmall extends IndicatorView {
    public IndicatorViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(2131558596, this);
    }
}
