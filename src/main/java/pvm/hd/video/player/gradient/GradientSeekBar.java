/*
 * Paints a seek bar by hand. A rounded grey track spans the padded width, a rounded progress
 * segment is filled with a horizontal gradient from the left padding to the current position, and
 * a gradient-filled circular thumb is centered at that position. Theme colors are read from
 * ThemeHelper on every draw. Whatever the superclass draws goes on top of these shapes.
 */
package pvm.hd.video.player.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import pvm.hd.video.player.util.ThemeHelper;

import androidx.appcompat.widget.AppCompatSeekBar;

public class GradientSeekBar extends AppCompatSeekBar {
    public final Paint bgPaint;
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final ThemeHelper colors;

    /**
     * Both sizes are raw pixels and are not scaled for screen density.
     */
    public final float barThickness = 10f;
    public final float thumbRadius = 20f;

    public GradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        colors = new ThemeHelper(context);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(0xFFDDDDDD);
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float centerY = height / 2f;

        RectF bgRect = new RectF(getPaddingLeft(), centerY - barThickness / 2, width - getPaddingRight(), centerY + barThickness / 2);
        canvas.drawRoundRect(bgRect, barThickness / 2, barThickness / 2, bgPaint);

        // This gives the filled fraction. With max 200 and progress 50 it is 0.25; with width 400
        // and 20 px padding on each side, progressX = 20 + 0.25 × 360 = 110. When max is 0 the
        // fraction is 0 and the segment collapses to the left edge.
        float progress = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        float progressX = getPaddingLeft() + progress * (width - getPaddingLeft() - getPaddingRight());

        RectF progressRect = new RectF(getPaddingLeft(), centerY - barThickness / 2, progressX, centerY + barThickness / 2);

        // The gradient spans only from the left padding to progressX, so the full color range is
        // squeezed into the filled part and stretches as progress grows.
        LinearGradient gradient = new LinearGradient(
                (float) getPaddingLeft(), centerY, progressX, centerY,
                new int[]{colors.gradientStartColor, colors.highlightColor},
                null, Shader.TileMode.CLAMP
        );

        progressPaint.setShader(gradient);
        canvas.drawRoundRect(progressRect, barThickness / 2, barThickness / 2, progressPaint);

        // The thumb gradient runs diagonally across the square that bounds the circle, so its
        // colors stay centered on the thumb wherever it moves.
        LinearGradient thumbGradient = new LinearGradient(
                progressX - thumbRadius, centerY - thumbRadius,
                progressX + thumbRadius, centerY + thumbRadius,
                new int[]{colors.gradientStartColor, colors.highlightColor},
                null, Shader.TileMode.CLAMP
        );

        thumbPaint.setShader(thumbGradient);
        canvas.drawCircle(progressX, centerY, thumbRadius, thumbPaint);

        // Called last, so anything the superclass paints appears over the custom track and thumb.
        super.onDraw(canvas);
    }
}
