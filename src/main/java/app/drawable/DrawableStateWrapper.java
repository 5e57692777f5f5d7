/*
 * Lets a DrawableWrapper be recreated from a constant state. For type 0, each newDrawable variant
 * builds a fresh DrawableWrapper around a new inner drawable made from the wrapped state. It
 * points the inner drawable's callback at the wrapper, so the inner drawable's invalidations reach
 * the wrapper. Other type values produce a ConstantStateDrawable or fall back to the platform
 * defaults.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.drawable2.ConstantStateDrawable;

/**
 * Type 0 wraps another drawable's constant state and delegates to it.
 */
public final class DrawableStateWrapper extends Drawable.ConstantState {
    /**
     * Cast to Drawable.ConstantState only when type is 0; for any other type this class never
     * reads it.
     */
    public final Object state;
    public final int type;

    public DrawableStateWrapper(Object state, int type) {
        super();
        this.type = type;
        this.state = state;
    }

    @Override
    public final int getChangingConfigurations() {
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) state).getChangingConfigurations();
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (type) {
            case 0:
                DrawableWrapper drawableWrapper = new DrawableWrapper(null);
                drawableWrapper.drawable =
                        ((Drawable.ConstantState) state).newDrawable();
                // Without this link the new inner drawable could not redraw or animate through the
                // wrapper.
                drawableWrapper.drawable.setCallback(drawableWrapper.callback);
                return drawableWrapper;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        switch (type) {
            case 0:
                DrawableWrapper drawableWrapper = new DrawableWrapper(null);
                drawableWrapper.drawable =
                        ((Drawable.ConstantState) state).newDrawable(res);
                drawableWrapper.drawable.setCallback(drawableWrapper.callback);
                return drawableWrapper;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (type) {
            case 0:
                DrawableWrapper drawableWrapper = new DrawableWrapper(null);
                drawableWrapper.drawable =
                        ((Drawable.ConstantState) state).newDrawable(res, theme);
                drawableWrapper.drawable.setCallback(drawableWrapper.callback);
                return drawableWrapper;
            default:
                // The platform default for this overload delegates to newDrawable(res), which here
                // returns a ConstantStateDrawable.
                return super.newDrawable(res, theme);
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (type) {
            case 0:
                return ((Drawable.ConstantState) state).canApplyTheme();
            default:
                // For non-zero types this uses the platform default, which reports false.
                return super.canApplyTheme();
        }
    }
}
