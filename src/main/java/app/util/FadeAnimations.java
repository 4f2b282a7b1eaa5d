/*
 * Holds one shared fade animation that goes from full to half opacity over 200 ms, built once when
 * the class loads.
 */
package app.util;

import android.view.animation.AlphaAnimation;

public abstract class FadeAnimations {

    public static final AlphaAnimation FADE_ANIMATION;

    private static int ANIMATION_DURATION = 200;

    static {
        FADE_ANIMATION = new AlphaAnimation(1.0f, 0.5f);
        FADE_ANIMATION.setDuration(ANIMATION_DURATION);
    }
}
