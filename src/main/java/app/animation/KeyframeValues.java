/*
 * Mutable holder for the inputs of one interpolation step: the start and end values, their x and y
 * coordinates, and the progress. update overwrites all seven fields and returns the same instance,
 * so one object can be refilled on every frame and read through the getters between updates.
 */
package app.animation;

public class KeyframeValues {
    private Object startValue;
    private Object endValue;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float progress;

    public float getStartY() {
        return startY;
    }

    public Object getEndValue() {
        return endValue;
    }

    public float getEndY() {
        return endY;
    }

    public float getEndX() {
        return endX;
    }

    public float getProgress() {
        return progress;
    }

    public float getStartX() {
        return startX;
    }

    public Object getStartValue() {
        return startValue;
    }

    public KeyframeValues update(float startX, float startY, Object startValue, Object endValue, float endX, float endY, float progress) {
        this.startX = startX;
        this.startY = startY;
        this.startValue = startValue;
        this.endValue = endValue;
        this.endX = endX;
        this.endY = endY;
        this.progress = progress;
        return this;
    }
}
