/*
 * Landscape variant of UnlockAppView that adds nothing and only passes its constructor arguments
 * through.
 */
package com.apps.locker.fingerprint.lock.views.customviews.lockviews;

import android.content.Context;
import android.util.AttributeSet;

public class UnlockAppViewLanscape extends UnlockAppView {

    public UnlockAppViewLanscape(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

}
