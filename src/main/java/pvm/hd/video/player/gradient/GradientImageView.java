/*
 * Builds a two-state icon for an image view from one drawable resource. The resource is loaded
 * twice: one copy is tinted with a single theme color for the default state, and the other is
 * drawn into a bitmap and overlaid with a diagonal gradient for the pressed or selected state. The
 * constructor reads the resource and the state mode from XML attributes and then calls updateIcon.
 * Each setter also ends in updateIcon, so any change rebuilds the whole StateListDrawable. Colors
 * are read from the ThemeHelper field on every rebuild.
 */
package pvm.hd.video.player.gradient;

import app.ads.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import pvm.hd.video.player.util.ThemeHelper;

public class GradientImageView extends AppCompatImageView {
    public int iconResource;
    /**
     * A value of 0 puts the gradient icon under state_pressed and 1 puts it under state_selected.
     * Any other value adds only the default entry, so the gradient copy is never shown.
     */
    public int stateType;
    /**
     * Created once in the constructor; updateIcon reads gradientStartColor, highlightColor and
     * iconTintColor from it each time it runs.
     */
    public final ThemeHelper colors;

    public GradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = new ThemeHelper(context);

        // Values are fetched by index into AttrIds.gradientImageViewAttrs, so each index must
        // match that array's order. An absent attribute yields 0, and an iconResource of 0 makes
        // updateIcon do nothing.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.gradientImageViewAttrs);
        iconResource = a.getResourceId(2, 0);
        int iconStartColor = a.getColor(3, 0);
        int iconEndColor = a.getColor(0, 0);
        int iconNormalColor = a.getColor(1, 0);
        stateType = a.getInt(4, 0);
        // The TypedArray goes back to the pool here, so it must not be read after this call.
        a.recycle();
        updateIcon();
    }

    public void setIconEndColor(int iconEndColor) {
        updateIcon();
    }

    public void setIconNormalColor(int iconNormalColor) {
        updateIcon();
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
        updateIcon();
    }

    public void setIconStartColor(int iconStartColor) {
        updateIcon();
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
        updateIcon();
    }

    /**
     * While iconResource is 0 nothing is built and the view keeps whatever drawable it already
     * had.
     */
    public final void updateIcon() {
        if (iconResource != 0) {
            Context context = getContext();
            int resId = iconResource;
            int startColor = colors.gradientStartColor;
            int endColor = colors.highlightColor;
            StateListDrawable stateListDrawable = new StateListDrawable();

            // Normal State
            Drawable normalIcon = ContextCompat.getDrawable(context,resId);
            if (normalIcon != null) {
                // mutate gives this instance its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                normalIcon = normalIcon.mutate();
                DrawableCompat.setTint(normalIcon,colors.iconTintColor);
            }

            // Highlighted State (gradient icon)
            Drawable highlightedIcon = ContextCompat.getDrawable(context,resId);
            Drawable gradientIcon = null;
            if (highlightedIcon != null) {
                // The drawable must report a positive intrinsic width and height, because
                // createBitmap rejects zero or negative sizes.
                Bitmap bitmap = Bitmap.createBitmap(highlightedIcon.getIntrinsicWidth(), highlightedIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                highlightedIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                highlightedIcon.draw(canvas);

                // The gradient runs along the diagonal from the top-left corner to the
                // bottom-right corner. For a 48×48 icon it goes from (0,0) in startColor to
                // (48,48) in endColor, and CLAMP holds the end colors beyond those points.
                LinearGradient gradient = new LinearGradient(
                        0, 0, canvas.getWidth(), canvas.getHeight(),
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                );

                Paint paint = new Paint();
                paint.setShader(gradient);
                // SRC_ATOP paints the gradient only where the icon already has pixels and keeps
                // the icon's alpha, so transparent areas stay transparent.
                paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_ATOP));
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
                gradientIcon = new BitmapDrawable(context.getResources(), bitmap);
            }

            // Add states
            if (stateType == 0) {
                // StateListDrawable uses the first entry that matches, so the specific state has
                // to be added before the empty catch-all entry.
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientIcon);
            } else if (stateType == 1) {
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientIcon);
            }
            // An empty state set matches every state, so this entry is the fallback whenever the
            // pressed or selected entry does not apply.
            stateListDrawable.addState(new int[]{}, normalIcon);

            setImageDrawable(stateListDrawable);
        }
    }
}
