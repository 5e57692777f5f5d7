/*
 * Custom View that draws a round knob with a level arc and maps the angle of a touch to a
 * whole-number level from 0 to MAX. Both touch and code go through setProgress, which clamps the
 * value, redraws, and notifies the listener only when the value really changes. onDraw and
 * onTouchEvent find the knob's size and centre the same way, leaving the bottom sixth of the
 * height for the label, so a touch angle lines up with the drawn arc.
 */
package pvm.hd.video.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rotary knob (bass boost, virtualizer): drag around its centre to turn it between 0 and {@link #MAX}.
 * The arc shows the level, the indicator dot points at it, the label sits under the knob.
 */
public class AnalogController extends View {

    public static final int MAX = 100;
    /** The knob turns over 270 degrees, from lower left (135 deg) clockwise to lower right. */
    static final float START_ANGLE = 135f, SWEEP = 270f;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF arcBounds = new RectF();

    String label = "";
    int progress;
    OnProgressChangedListener listener;

    public AnalogController(Context context) {
        this(context, null);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF9800"));
        indicatorPaint.setColor(Color.parseColor("#FF9800"));
        roundPaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setRoundColor(int color) {
        roundPaint.setColor(color);
        invalidate();
    }

    public void setRoundBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        // Clamps the value: -5 becomes 0 and 150 becomes 100.
        int clamped = Math.max(0, Math.min(MAX, value));
        // An unchanged value neither redraws nor calls the listener; a changed value set from code
        // does call it.
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: in a 300x360 view, labelSpace is 60, size 300, cx and cy 150, radius 120,
        // stroke 15 and label text size 42.
        float labelSpace = getHeight() / 6f;
        float size = Math.min(getWidth(), getHeight() - labelSpace);
        // cy comes from size rather than the height, so the knob sits at the top and labelSpace
        // stays free below it.
        float cx = getWidth() / 2f, cy = size / 2f;
        float radius = size / 2f * 0.8f;
        float stroke = Math.max(2f, size / 20f);
        arcPaint.setStrokeWidth(stroke);
        borderPaint.setStrokeWidth(stroke / 2f);
        labelPaint.setTextSize(Math.max(10f, labelSpace * 0.7f));
        // The inner disc has 80% of the arc's radius, so the arc forms a ring outside it.
        canvas.drawCircle(cx, cy, radius * 0.8f, roundPaint);
        canvas.drawCircle(cx, cy, radius * 0.8f, borderPaint);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Progress 50 gives a sweep of 135, so the arc ends at 270 degrees, straight up, because
        // canvas angles run clockwise from 3 o'clock with y pointing down.
        float sweep = SWEEP * progress / MAX;
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, arcPaint);
        double angle = Math.toRadians(START_ANGLE + sweep);
        // The dot sits at 55% of the radius, at the same angle where the arc ends.
        float dot = radius * 0.55f;
        canvas.drawCircle(cx + (float) (dot * Math.cos(angle)), cy + (float) (dot * Math.sin(angle)), stroke, indicatorPaint);
        // The baseline sits a quarter of labelSpace above the bottom edge.
        canvas.drawText(label, cx, getHeight() - labelSpace / 4f, labelPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking the drag over as a scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
            float size = Math.min(getWidth(), getHeight() - getHeight() / 6f);
            // With y pointing down, atan2 gives -180 to 180 degrees with positive values
            // clockwise, the same sense drawArc uses.
            double degrees = Math.toDegrees(Math.atan2(event.getY() - size / 2f, event.getX() - getWidth() / 2f));
            // degrees past the knob's start, clockwise
            double turned = (degrees - START_ANGLE + 720) % 360;
            // Touches in the 90-degree gap at the bottom, where turned is over 270, are ignored,
            // so the level does not jump between 0 and MAX there. For example, a touch straight
            // right gives degrees 0 and turned (0-135+720)%360 = 225, so progress is
            // round(225/270*100) = 83.
            if (turned <= SWEEP) {
                setProgress((int) Math.round(turned / SWEEP * MAX));
            }
            return true;
        }
        // UP and CANCEL are consumed; other events get the default View handling.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
