/*
 * Geometry helpers for vector animation: clamping, point arithmetic, integer floor modulo, key
 * path matching and turning a shape outline into a platform Path. buildPath walks the outline's
 * curves in order and writes into one shared static point, so that point holds the last vertex
 * written.
 */
package compat;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import elements.NamedElement;
import model.ContentKeyPath;
import model.CurveData;
import shapes.ShapeOutline;
import util.SqlText;

public abstract class MathUtils {

    /**
     * Shared by every buildPath call; holds the start point of the segment being drawn.
     */
    public static final PointF scratchPoint = new PointF();

    public static float lerp(float f, float a, float t) {
        return SqlText.interpolate(a, f, t, f);
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * Both arguments are cut to int first, so 7.9 counts as 7; a divisor that truncates to zero
     * throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int floorDiv = (int) x / (int) y;
        // Truncated division is shifted down by one when signs differ and there is a remainder.
        // For x = -7, y = 3: floorDiv is -2, the sign check fails and -7 % 3 is -1, so -3 is used
        // and the result is -7 - 3 * -3 = 2.
        return ((int) x) - (((int) y) * ((((((int) x) ^ ((int) y)) >= 0) || (((int) x) % ((int) y) == 0)) ? floorDiv : floorDiv - 1));
    }

    /** Restricts the given number to the given range. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Restricts the given number to the (0-255) range. */
    public static int clampToByte(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Adds a match to results only when this content's name fits the wanted path at this depth;
     * otherwise results is left as it was.
     */
    public static void addKeyPathIfMatches(
            ContentKeyPath keyPathToMatch,
            int depth,
            ArrayList results,
            ContentKeyPath currentPartialKeyPath,
            NamedElement content
    ) {
        if (keyPathToMatch.matches(depth, content.getName())) {
            String name2 = content.getName();

            // Copies the partial path before appending, so the caller's path is not changed.
            ContentKeyPath extended = new ContentKeyPath(currentPartialKeyPath);
            extended.keys.add(name2);

            // A second copy carries the resolved element, so the returned path points at the
            // matching content.
            ContentKeyPath resolved = new ContentKeyPath(extended);
            resolved.resolvedElement = content;
            results.add(resolved);
        }
    }

    public static void buildPath(ShapeOutline from, Path to) {
        to.reset();

        PointF initialPoint = from.initialPoint;
        to.moveTo(initialPoint.x, initialPoint.y);

        // Starts tracking from the initial point so the first curve's control point can be
        // compared with where the pen is.
        scratchPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < from.curves.size(); i++) {
            CurveData element = (CurveData) from.curves.get(i);
            PointF cp1 = element.controlPoint1;
            PointF cp2 = element.controlPoint2;
            PointF vertex = element.vertex;
            // Draws a line only when both control points sit on the end points. For example, from
            // (0,0) with cp1 (0,0), cp2 (10,0) and vertex (10,0), lineTo(10,0) is used.
            if (!cp1.equals(scratchPoint) || !cp2.equals(vertex)) {
                to.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            } else {
                // control points lie on the end points, so the segment is straight
                to.lineTo(vertex.x, vertex.y);
            }

            // The vertex becomes the start of the next segment.
            scratchPoint.set(vertex.x, vertex.y);
        }

        // Closing joins the last vertex back to the initial point.
        if (from.closed) {
            to.close();
        }
    }
}
