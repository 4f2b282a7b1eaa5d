/*
 * Presents the same passcode screen with a landscape layout by overriding the layout hook the
 * parent constructor calls; all behaviour is inherited.
 */
package com.apps.locker.fingerprint.lock.views.customviews.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apps.locker.fingerprint.lock.R;

public class PasscodeViewWithIndicatorLanscape extends PasscodeViewWithIndicator {
    public PasscodeViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_passcode_with_indicator_landscape, this);
    }
}
