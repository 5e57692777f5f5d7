package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.CheckboxHost;
import androidx.core.graphics.drawable.DrawableCompat;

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
        ColorStateList c = this.host.checkbox.getButtonTintList();
        if (c != null) {
            DrawableCompat.setTintList(drawable, c);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        // At the start the drawable gets the single color for the checkbox's drawable state, falling back to the
        // list's default color.
        MaterialCheckBox checkbox = this.host.checkbox;
        ColorStateList c = checkbox.getButtonTintList();
        if (c != null) {
            int color = c.getColorForState(checkbox.getDrawableState(), c.getDefaultColor());
            DrawableCompat.setTint(drawable, color);
        }
    }
}
