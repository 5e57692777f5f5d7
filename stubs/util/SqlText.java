/* Stand-in for the R8 outline that Lottie's MiscUtils.lerp was compiled into (compat.MathUtils calls it). */
package util;

public final class SqlText {
    private SqlText() {
    }

    /** (a - b) * t + c: with b == c the linear interpolation from b towards a. */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
