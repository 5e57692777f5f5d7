/*
 * Forwards invalidate and schedule requests from the inner drawable of a DrawableWrapper to the
 * wrapper itself, so they reach whatever callback is attached to the wrapper, such as its host
 * view.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final DrawableWrapper owner;

    public DrawableCallbackDelegate(DrawableWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        this.owner.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.owner.scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        this.owner.unscheduleSelf(what);
    }
}
