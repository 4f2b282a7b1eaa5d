/*
 * Landscape variant of the fingerprint view that keeps all parent behaviour and only changes the
 * inflated layout, which must provide the same view ids the parent looks up.
 */
package com.apps.locker.fingerprint.lock.views.customviews.fingerprint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import com.apps.locker.fingerprint.lock.R;

public class FingerPrintViewWithIndicatorLanscape extends FingerPrintViewWithIndicator {

    public FingerPrintViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fingerprint_view_with_indicator_landscape, this);
    }
}
