/*
 * Turns interpolation inputs into a value. interpolate writes its arguments into one reused
 * KeyframeValues and passes it to evaluate. Here evaluate ignores those inputs and returns the
 * fixed currentValue; a subclass can override it to compute a value from them.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class FrameEvaluator {
    private BaseKeyframeAnimation keyframe;
    protected Object currentValue = null;
    private final KeyframeValues frameState = new KeyframeValues();

    public Object evaluate(KeyframeValues keyframeValues) {
        return currentValue;
    }

    /**
     * The same KeyframeValues instance is refilled on every call, so a reference kept by evaluate
     * would see the values of later calls.
     */
    public final Object interpolate(float startX, float startY, Object startValue, Object endValue, float endX, float endY, float progress) {
        return evaluate(frameState
                .update(startX, startY, startValue, endValue, endX, endY, progress));
    }

    public final void setKeyframe(BaseKeyframeAnimation keyframe) {
        this.keyframe = keyframe;
    }

    public FrameEvaluator() {}

    public FrameEvaluator(Object currentValue) {
        this.currentValue = currentValue;
    }
}
