/*
 * Stand-in for the library drawable (Glide's GifDrawable-like) that app.drawable.DrawableStateWrapper builds from its
 * constant state; it keeps that state and draws nothing of its own.
 */
package app.drawable2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ConstantStateDrawable extends Drawable {
    private final Drawable.ConstantState state;

    public ConstantStateDrawable(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
