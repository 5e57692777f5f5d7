/* Stand-in for the identity matrix that Lottie's Utils keeps private; compat.ShadowStyle reads it. */
package compat;

import android.graphics.Matrix;

public final class MatrixHolder {
    public static final Matrix matrix = new Matrix();

    private MatrixHolder() {
    }
}
