/*
 * Draws a round-capped grey line across the padded width. Over it goes a line from the left
 * padding to the current progress, colored with a gradient from highlightColor to
 * gradientStartColor read from ThemeHelper. Whatever the superclass draws is painted afterwards,
 * on top of both lines.
 */
package pvm.hd.video.player.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import pvm.hd.video.player.util.ThemeHelper;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MusicPlayerGradientSeekBar extends AppCompatSeekBar {
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final ThemeHelper colors;

    public MusicPlayerGradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        colors = new ThemeHelper(context);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xFFDDDDDD);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // With round caps, each end of a 10 px stroke reaches 5 px past its endpoint.
        backgroundPaint.setStrokeWidth(10f);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10f);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        float startX = getPaddingLeft();
        float endX = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;

        canvas.drawLine(startX, centerY, endX, centerY, backgroundPaint);

        int progress = getProgress();
        int max = getMax();
        // For example, progress 30 with max 120 gives 0.25. When max is 0 the ratio is 0, which
        // avoids dividing by zero.
        float progressRatio = (max > 0) ? (float) progress / max : 0;
        float progressEndX = startX + (endX - startX) * progressRatio;

        // This keeps the end between startX and endX. If the padding is wider than the view, endX
        // falls below startX and the result is startX, so the line has zero length.
        progressEndX = Math.max(startX, Math.min(progressEndX, endX));

        // The gradient ends at progressEndX, so its whole color range always fits the filled part.
        LinearGradient gradient = new LinearGradient(
                startX, centerY, progressEndX, centerY,
                new int[]{colors.highlightColor, colors.gradientStartColor},
                null,
                Shader.TileMode.CLAMP
        );

        progressPaint.setShader(gradient);
        canvas.drawLine(startX, centerY, progressEndX, centerY, progressPaint);

        super.onDraw(canvas);
    }
}
