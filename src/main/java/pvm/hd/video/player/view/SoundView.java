/*
 * Custom View that draws a vertical bar whose filled height is progress/maxProgress and turns the
 * finger's height into a level. setProgress only clamps and redraws, and never calls the listener;
 * only a drag that changes the value does, so code can set the level without triggering a
 * callback.
 */
package pvm.hd.video.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A vertical level bar (volume, brightness) filled from the bottom; dragging it sets the level. */
public class SoundView extends View {
    public interface OnSoundProgressChangeListener {
        void onProgressChanged(int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 15 steps until setMaxProgress is called.
     */
    private int maxProgress = 15;
    private int progress;
    private OnSoundProgressChangeListener listener;

    public SoundView(Context context) {
        this(context, null);
    }

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(96, 255, 255, 255));
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int max) {
        // The floor of 1 keeps onDraw from dividing by zero; setting progress again clamps it to
        // the new maximum.
        maxProgress = Math.max(1, max);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        progress = Math.max(0, Math.min(value, maxProgress));
        invalidate();
    }

    public void setOnSoundProgressChangeListener(OnSoundProgressChangeListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        // Top edge of the fill: with h 300, progress 5 and max 15, the fill runs from y 200 to
        // 300.
        canvas.drawRect(0, h - h * (float) progress / maxProgress, w, h, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The bottom gives 0 and the top gives the maximum; a finger dragged past either edge
            // gives a value out of range, and setProgress clamps it. For example, with height 300,
            // y 100 and max 15, round(200*15/300) = 10.
            int value = Math.round((getHeight() - event.getY()) * maxProgress / Math.max(1, getHeight()));
            int old = progress;
            setProgress(value);
            // Compared after clamping, so a drag past the ends, or within one step, does not call
            // the listener again.
            if (listener != null && progress != old) {
                listener.onProgressChanged(progress);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
