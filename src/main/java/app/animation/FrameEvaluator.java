package app.animation;

import g1.a_2;

public class FrameEvaluator {
    private a_2 keyframe;
    protected Object currentValue = null;
    private final KeyframeValues frameState = new KeyframeValues();

    /**
     * Returns currentValue unchanged and ignores the input.
     */
    public Object evaluate(KeyframeValues keyframeValues) {
        return currentValue;
    }

    /**
     * Reuses the single frameState, so evaluate must not keep it after returning, and overlapping
     * calls overwrite each other's inputs.
     */
    public final Object interpolate(float startX, float startY, Object startValue, Object endValue, float endX, float endY, float progress) {
        return evaluate(frameState
                .update(startX, startY, startValue, endValue, endX, endY, progress));
    }

    public final void setKeyframe(a_2 keyframe) {
        this.keyframe = keyframe;
    }

    public FrameEvaluator() {}

    public FrameEvaluator(Object currentValue) {
        this.currentValue = currentValue;
    }
}
