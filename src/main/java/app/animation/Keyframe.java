/*
 * Describes one segment of a Lottie animation: the values at its two ends, the easing applied
 * between them and the frames it spans. Frames are turned into progress fractions of the
 * composition's length on first request and then cached. containsProgress uses those fractions to
 * tell whether a progress falls inside this segment. Typed getters unbox the start and end values
 * once and cache them as well.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    private final LottieComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    private float startProgress;
    private float endProgress;
    public final float startFrame;
    /**
     * Null means the segment runs to the end of the animation, which gives an end progress of 1.
     */
    public Float endFrame;
    // Cached typed values; the sentinel numbers mark them as not yet read.
    private float startFloat;
    private float endFloat;
    private int startInt;
    private int endInt;
    public PointF startPoint;
    public PointF endPoint;

    /**
     * Single-easing form, in which the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startFloat = -3987645.8f;
        this.endFloat = -3987645.8f;
        this.startInt = 784923401;
        this.endInt = 784923401;
        // Float.MIN_VALUE, the smallest positive float, marks each progress field as not yet
        // computed. A computed value equal to it would simply be recomputed on every call.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Separate easing for x and y, with the shared interpolator left null.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startFloat = -3987645.8f;
        this.endFloat = -3987645.8f;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startFloat = -3987645.8f;
        this.endFloat = -3987645.8f;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe: the same start and end value, no interpolators and no composition. Its
     * progress range is therefore always 0 to 1, whatever its frames are set to.
     */
    public Keyframe(Object value) {
        this.startFloat = -3987645.8f;
        this.endFloat = -3987645.8f;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * The range is half-open. With a start of 0.5 and an end of 0.75, progress 0.5 is inside this
     * segment and 0.75 belongs to the next one.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float keyframeProgress = getStartProgress();
                // Example: a 60-frame composition starting at frame 0, with this keyframe spanning
                // frames 30 to 45, gives a start of 30/60 = 0.5 and an end of 0.5 + 15/60 = 0.75.
                float keyframeDuration = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = keyframeProgress + keyframeDuration;
            }
        }
        return endProgress;
    }

    public float getEndFloat() {
        if (endFloat == -3987645.8f) {
            // The cast and unboxing happen once. A value that is not a Float throws
            // ClassCastException, and null throws NullPointerException. Because the result is
            // cached, assigning endValue afterwards does not change what this returns.
            endFloat = (Float) endValue;
        }
        return endFloat;
    }

    public int getEndInt() {
        if (endInt == 784923401) {
            endInt = (Integer) endValue;
        }
        return endInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Measured from the composition's own start frame, so in a composition that starts at
            // frame 10, a keyframe at frame 10 sits at progress 0.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartFloat() {
        if (startFloat == -3987645.8f) {
            startFloat = (Float) startValue;
        }
        return startFloat;
    }

    public int getStartInt() {
        if (startInt == 784923401) {
            startInt = (Integer) startValue;
        }
        return startInt;
    }

    /** Whether no interpolator of any kind is set. */
    public boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Leaves out the x and y interpolators.
     */
    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
