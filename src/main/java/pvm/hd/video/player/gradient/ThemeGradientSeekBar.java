/*
 * Draws the same kind of two-line progress bar as the other gradient seek bars, but its gradient
 * colors come from the public startColor and endColor fields. Callers assign those fields, and
 * onDraw reads them on each draw. The constructor disables the bar, so it only shows progress that
 * code sets.
 */
package pvm.hd.video.player.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ThemeGradientSeekBar extends AppCompatSeekBar {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint;
    /**
     * Both fields are 0, a fully transparent color, until assigned, so the progress line is
     * invisible until then. A new value appears on the next redraw.
     */
    public int startColor, endColor;

    public ThemeGradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        backgroundPaint.setColor(0xFFDDDDDD);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(10f);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10f);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // A disabled SeekBar ignores touch input, so progress changes only through code.
        setEnabled(false);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        float startX = getPaddingLeft();
        float endX = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;

        canvas.drawLine(startX, centerY, endX, centerY, backgroundPaint);

        int progress = getProgress();
        int max = getMax();
        float progressRatio = (max > 0) ? (float) progress / max : 0;
        // For example, with startX 16, endX 216 and a ratio of 0.5, the line ends at 116.
        float progressEndX = startX + (endX - startX) * progressRatio;

        // Keeps the end inside the track; if the padding exceeds the width, the end is pinned at
        // startX.
        progressEndX = Math.max(startX, Math.min(progressEndX, endX));

        LinearGradient gradient = new LinearGradient(
                startX, centerY, progressEndX, centerY,
                new int[]{startColor, endColor},
                null,
                Shader.TileMode.CLAMP
        );

        progressPaint.setShader(gradient);
        canvas.drawLine(startX, centerY, progressEndX, centerY, progressPaint);

        super.onDraw(canvas);
    }
}
