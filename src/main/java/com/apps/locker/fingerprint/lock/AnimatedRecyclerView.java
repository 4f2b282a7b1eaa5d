/*
 * The animation is set once, at construction, so each later layout pass of the list plays the
 * platform fade_in on its rows.
 */
package com.apps.locker.fingerprint.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows fade in when a list is laid out.
 */
public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The constructor that layout inflation uses. The one-argument form reaches it with null
     * attributes.
     */
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, android.R.anim.fade_in)));
    }
}
