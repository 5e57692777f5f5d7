/*
 * Drop shadow settings for drawing: blur radius, offset and ARGB color. applyOpacity scales the
 * stored color's alpha, transform maps offset and blur through a matrix, and applyShadow writes
 * the result to a paint. The copy constructor copies the four values but not the scratch buffer,
 * so each copy allocates its own on first transform.
 */
package compat;

import android.graphics.Color;
import android.graphics.Matrix;

import com.airbnb.lottie.animation.LPaint;

public final class ShadowStyle {

    public float blurRadius = 0f;
    public float dx = 0f;
    public float dy = 0f;
    public int color = 0;

    public float[] scratchPoints;

    public ShadowStyle() {

    }

    public ShadowStyle(ShadowStyle other) {
        blurRadius = other.blurRadius;
        dx = other.dx;
        dy = other.dy;
        color = other.color;
        scratchPoints = null;
    }

    /**
     * Final alpha is shadow alpha times opacity over 255; alpha 128 at opacity 255 gives 128, and
     * opacity 0 clears the shadow.
     */
    public void applyShadow(int opacity, LPaint paint) {

        int shadowAlpha = Color.alpha(this.color);
        int clampedOpacity = MathUtils.clampToByte(opacity);
        Matrix unusedMatrix = MatrixHolder.matrix;
        int finalShadowAlpha = (int) (shadowAlpha / 255.0f * clampedOpacity / 255.0f * 255.0f);

        if (finalShadowAlpha > 0) {

            int color2 = Color.argb(
                    finalShadowAlpha,
                    Color.red(this.color),
                    Color.green(this.color),
                    Color.blue(this.color));

            // Android removes the shadow layer when the radius is 0, so the radius is kept at
            // least Float.MIN_VALUE to keep a hard-edged shadow.
            paint.setShadowLayer(Math.max(blurRadius, Float.MIN_VALUE),
                    dx,
                    dy,
                    color2);

        } else {
            paint.clearShadowLayer();
        }

    }

    /**
     * Changes the stored color itself. For example, alpha 200 at opacity 128 gives round(128 * 200
     * / 255) = 100; repeated calls keep shrinking it.
     */
    public void applyOpacity(int opacity) {
        int shadowAlpha = Color.alpha(this.color);
        int newShadowAlpha = MathUtils.clampToByte(opacity);
        this.color = Color.argb(
                Math.round(newShadowAlpha * shadowAlpha / 255.0f),
                Color.red(this.color),
                Color.green(this.color),
                Color.blue(this.color));
    }

    public void transform(Matrix parentMatrix) {
        if (scratchPoints == null) {
            scratchPoints = new float[2];
        }
        scratchPoints[0] = dx;
        scratchPoints[1] = dy;
        // mapVectors ignores translation, so the offset is only scaled, rotated or skewed.
        parentMatrix.mapVectors(scratchPoints);
        dx = scratchPoints[0];
        dy = scratchPoints[1];

        // mapRadius scales the blur by the matrix's average scale.
        blurRadius = parentMatrix.mapRadius(blurRadius);
    }
}
