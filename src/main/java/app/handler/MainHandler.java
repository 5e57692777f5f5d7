/*
 * Abstract holder whose static initializer sets NONE to 0, reads the material LINEAR_INTERPOLATOR
 * and creates a main-looper Handler with a MainCallback.
 */
package app.handler;

import com.google.android.material.animation.AnimationUtils;
import callback.MainCallback;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandler {

    public static final int NONE;

    static {
        NONE = 0;
        // reading the interpolator makes its holder class initialize
        LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MainCallback(1));
    }
}
