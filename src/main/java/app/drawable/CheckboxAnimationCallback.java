package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.b;

import app.ui.CheckboxHost;
import app.util.DrawableTintUtil;

/**
 * Applies the checkbox's tint at the start and end of the button animation.
 */
public final class CheckboxAnimationCallback extends Animatable2.AnimationCallback {
    public final CheckboxHost host;

    public CheckboxAnimationCallback(CheckboxHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // At the end the whole ColorStateList is applied, so later state changes recolor the
        // drawable. Without a list the tint is left as it is.
        ColorStateList c = this.host.checkbox.o;
        if (c != null) {
            DrawableTintUtil.setTintList(drawable, c);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        // At the start the drawable gets the single color for checkbox.s, falling back to the
        // list's default color.
        b checkbox = this.host.checkbox;
        ColorStateList c = checkbox.o;
        if (c != null) {
            int color = c.getColorForState(checkbox.s, c.getDefaultColor());
            DrawableTintUtil.setTint(drawable, color);
        }
    }
}
