/*
 * Cubic curve segment held as three PointF objects: two control points and an end vertex. The
 * no-argument constructor starts all three at (0,0). The other constructor stores the given
 * objects as they are, and the setters change those same objects. So a PointF passed in or
 * returned by a getter stays linked to this segment.
 */
package drawing;

import android.graphics.PointF;

/*
 * Cubic curve segment: two control points and a vertex.
 */
public class CubicBezier {
    private final PointF cp1;
    private final PointF cp2;
    private final PointF vertex;

    public CubicBezier() {
        this.cp1 = new PointF();
        this.cp2 = new PointF();
        this.vertex = new PointF();
    }

    public CubicBezier(PointF cp1, PointF cp2, PointF vertex) {
        this.cp1 = cp1;
        this.cp2 = cp2;
        this.vertex = vertex;
    }

    public PointF getCp1() {
        return cp1;
    }

    public PointF getCp2() {
        return cp2;
    }

    public PointF getVertex() {
        return vertex;
    }

    public void setCp1(float x, float y) {
        cp1.set(x, y);

    }

    public void setCp2(float x, float y) {
        cp2.set(x, y);
    }

    public void setVertex(float x, float y) {
        vertex.set(x, y);
    }

    @Override
    public String toString() {
        // Each value has two decimals, so vertex (1, 2.5) prints as v=1.00,2.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y, cp1.x, cp1.y, cp2.x, cp2.y);
    }
}
