package com.apps.locker.fingerprint.lock.views.customviews.pagestepsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The setup host's step indicator, a place in its layout; the setup has a single step.
 */
public class PageStepIndicatorImpl extends View {

    public PageStepIndicatorImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
