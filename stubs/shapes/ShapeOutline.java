/* Stand-in for Lottie's ShapeData as compat.MathUtils reads it: a start point, cubic curves, and whether it closes. */
package shapes;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class ShapeOutline {
    public final PointF initialPoint = new PointF();
    public final List curves = new ArrayList();
    public boolean closed;
}
