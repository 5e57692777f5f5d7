/*
 * Contract for objects that accept a color filter with its Lottie value callback, and that gather
 * key-path matches at a given depth into an accumulator list.
 */
package app.font;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface PaintDelegate {
    void applyColorFilter(ColorFilter colorFilter, LottieValueCallback ad);

    void resolveKeyPaths(KeyPath keyPath, int currentDepth, ArrayList accumulator, KeyPath element);
}
