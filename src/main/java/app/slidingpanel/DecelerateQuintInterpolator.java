/*
 * Decelerating quintic curve f(t) = (t − 1)^5 + 1, the same for every mode: steep at first, then
 * flattening toward 1, e.g. 0 → 0, 0.5 → 0.96875, 1 → 1.
 */
package app.slidingpanel;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    public final int mode;


    public DecelerateQuintInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        switch (mode) {
            case 0:
                input -= 1.0f;
                return input * input * input * input * input + 1.0f;
            default:
                input -= 1.0f;
                return input * input * input * input * input + 1.0f;
        }

    }
}
