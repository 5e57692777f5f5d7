/*
 * Switches a text view between a plain text color and a horizontal gradient shader on its paint.
 * The choice depends on whether the view is pressed or selected, as set by stateType from XML.
 * drawableStateChanged and onSizeChanged apply the same decision, and the size hook matters
 * because the gradient length comes from getWidth. The color setters store the new value and call
 * refreshDrawableState, which leads back into drawableStateChanged.
 */
package pvm.hd.video.player.gradient;

import app.ads.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;
    public int normalColor;
    public final int stateType;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are fetched by index and must follow the order of AttrIds.gradientTextViewAttrs.
        // Absent colors default to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.gradientTextViewAttrs);
        startColor = a.getColor(2, 0);
        endColor = a.getColor(0, 0);
        normalColor = a.getColor(1, 0);
        stateType = a.getInt(3, 0);
        a.recycle();
        // Clearing the shader makes the text start out drawn in normalColor.
        getPaint().setShader(null);
        setTextColor(normalColor);
        invalidate();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        // A stateType of 0 reacts to pressed and 1 to selected. Any other value always keeps the
        // plain color.
        if (isPressed() && stateType == 0) {
            applyGradient();
        } else if (isSelected() && stateType == 1) {
            applyGradient();
        } else {
            getPaint().setShader(null);
            setTextColor(normalColor);
            invalidate();
        }
    }

    public final void applyGradient() {
        // Both y values are 0, so the gradient is horizontal from x = 0 to the current width.
        // Before layout the width is 0, which is why onSizeChanged applies the gradient again once
        // a size is known.
        LinearGradient gradient = new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (isPressed() && stateType == 0) {
            applyGradient();
        } else if (isSelected() && stateType == 1) {
            applyGradient();
        } else {
            getPaint().setShader(null);
            setTextColor(normalColor);
            invalidate();
        }
    }

    /**
     * The new color takes effect through refreshDrawableState, which reruns the state check.
     */
    public void setTextEndColor(int textEndColor) {
        this.endColor = textEndColor;
        refreshDrawableState();
    }

    public void setTextNormalColor(int textNormalColor) {
        this.normalColor = textNormalColor;
        refreshDrawableState();
    }

    public void setTextStartColor(int textStartColor) {
        this.startColor = textStartColor;
        refreshDrawableState();
    }
}
