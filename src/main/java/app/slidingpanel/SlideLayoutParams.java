/*
 * Layout parameters that add weight, gravity and the slideable and dim flags to the base width and
 * height; both constructors only hand off to the superclass.
 */
package app.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SlideLayoutParams extends ViewGroup.LayoutParams {
    public boolean dimWhenOffset;

    public SlideLayoutParams(int width, int height) {
        super(width, height);
    }

    public SlideLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float weight;

    public boolean slideable;


    public int gravity;
}
