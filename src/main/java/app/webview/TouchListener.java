/*
 * Receives touch events; the boolean result reports whether the event was handled.
 */
package app.webview;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent event);
}
