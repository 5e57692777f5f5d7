/* Stand-in for Lottie's CubicCurveData as compat.MathUtils reads it: the two control points and the end vertex. */
package model;

import android.graphics.PointF;

public class CurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
