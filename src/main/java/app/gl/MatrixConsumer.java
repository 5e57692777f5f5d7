/*
 * Receives a matrix array together with a rotation value.
 */
package app.gl;

public interface MatrixConsumer {
    void apply(float[] matrix, float rotation);
}
