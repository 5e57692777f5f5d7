/*
 * Stand-in for ExoPlayer's spherical-video rotation helper (package-private FrameRotationQueue.computeRecenterMatrix),
 * which app.gl.RotationSensorListener calls once to recentre the view.
 */
package app.runner2;

import android.opengl.Matrix;

public final class RotationMath {
    private RotationMath() {
    }

    /** Writes into recenter a turn about the vertical axis that undoes the heading of the rotation matrix. */
    public static void computeRecenterMatrix(float[] recenter, float[] rotation) {
        Matrix.setIdentityM(recenter, 0);
        // Where the rotation sends the viewing direction (0, 0, 1), seen from above.
        float forwardX = rotation[8];
        float forwardZ = rotation[10];
        float length = (float) Math.sqrt(forwardX * forwardX + forwardZ * forwardZ);
        if (length == 0f) {
            return;
        }
        float cos = forwardZ / length;
        float sin = forwardX / length;
        recenter[0] = cos;
        recenter[2] = sin;
        recenter[8] = -sin;
        recenter[10] = cos;
    }
}
