/*
 * Swaps in the landscape indicator layout while keeping the parent's pattern view, icon, hint and
 * forgot-password handling, by overriding the layout it inflates.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apps.locker.fingerprint.lock.R;

public class PatternViewWithIndicatorLanscape extends PatternViewWithIndicator {

    public PatternViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Called from the parent constructor, so the landscape layout must contain the same view ids
     * the parent looks up.
     */
    @Override
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.indicator_pattern_view_landscape, this, true);
    }
}
