/*
 * Callback that takes a matrix with its timestamp, plus a reset signal.
 */
package app.gl;

public interface RotationListener {
    void onRotation(float[] matrix, long timestamp);

    void reset();
}
