/*
 * Turns rotation-vector sensor events into a recentered view matrix for listeners. Each event
 * becomes a rotation matrix, which is remapped to follow the display rotation. A second remap
 * feeds getOrientation so that roll can be read. The matrix is then tilted 90 degrees about X and
 * multiplied by viewMatrix, which is captured from the first event. The arrays are reused scratch
 * space on every event.
 */
package app.gl;

import app.runner2.RotationMath;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
    /**
     * Holds the sensor matrix and, after the final multiply, the matrix handed to listeners.
     */
    public final float[] rotationVector = new float[16];
    /**
     * Scratch copy, needed because remapCoordinateSystem and multiplyMM must not write into the
     * array they read from.
     */
    public final float[] remappedMatrix = new float[16];
    /**
     * Reference matrix computed once from the first event, so later output is relative to the
     * starting pose.
     */
    public final float[] viewMatrix = new float[16];
    public final float[] orientation = new float[3];
    public final Display display;
    public final MatrixConsumer[] listeners;
    public boolean initialized;

    public RotationSensorListener(Display display, MatrixConsumer... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] vector = this.rotationVector;
        SensorManager.getRotationMatrixFromVector(vector, event.values);
        // Display rotations 1, 2 and 3 (90, 180 and 270 degrees) swap or negate axes so the matrix
        // follows the screen. Rotation 0 leaves it as computed, and any other value throws.
        switch (this.display.getRotation()) {
            case 1:
                // Copy first, because the remap reads from remappedMatrix and writes back into
                // vector.
                System.arraycopy(vector, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
                SensorManager.remapCoordinateSystem(this.remappedMatrix, 2, 129, vector);
                break;
            case 2:
                System.arraycopy(vector, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
                SensorManager.remapCoordinateSystem(this.remappedMatrix, 129, 130, vector);
                break;
            case 3:
                System.arraycopy(vector, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
                SensorManager.remapCoordinateSystem(this.remappedMatrix, 130, 1, vector);
                break;
            case 0:
                break;
            default:
                throw new IllegalStateException();
        }
        // Writes into remappedMatrix only to derive orientation; vector itself is not changed by
        // this step.
        SensorManager.remapCoordinateSystem(vector, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientation);
        // Index 2 of getOrientation's output is roll in radians.
        float rotation = this.orientation[2];
        Matrix.rotateM(vector, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.initialized) {
            // Only the first event sets the reference, so later frames are rotated relative to it.
            RotationMath.computeRecenterMatrix(this.viewMatrix, vector);
            this.initialized = true;
        }
        // multiplyMM cannot overlap its result with an input, so the current matrix is copied
        // before being multiplied into vector.
        System.arraycopy(vector, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(vector, 0, this.remappedMatrix, 0, this.viewMatrix, 0);
        // Only the first two listeners are notified.
        for (int i = 0; i < 2; i++) {
            // With fewer than two listeners this throws ArrayIndexOutOfBoundsException.
            this.listeners[i].apply(vector, rotation);
        }
    }
}
