// Stand-in for SimpleRatingBar's ScaleRatingBar (served only from JitPack, not by this registry):
// a small working star bar with the members the app calls; a touch sets the rating.
package pvm.hd.video.player.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    /**
     * The star count is fixed at five and ratings are whole numbers here, whereas the library's
     * bar takes its star count from attributes or setNumStars and keeps a float rating with a step
     * size.
     */
    private static final int STARS = 5;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private int rating;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        invalidate();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        invalidate();
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size == 0) {
            size = (int) (40 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((int) (event.getX() * STARS / getWidth()) + 1);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = getWidth() / STARS;
        int pad = cell / 8;
        for (int i = 0; i < STARS; i++) {
            Drawable star = i < rating ? filledDrawable : emptyDrawable;
            if (star != null) {
                star.setBounds(i * cell + pad, pad, (i + 1) * cell - pad, getHeight() - pad);
                star.draw(canvas);
            }
        }
    }
}
