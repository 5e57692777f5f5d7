/* Stand-in for AppCompat's ToolbarActionBar as app.callbacks.CallbackWrapper reaches its wrapped window callback. */
package actionbar;

import android.view.Window;

public class ToolbarController {
    /** Wraps the activity's window callback. */
    public static class WindowCallback {
        public Window.Callback wrapped;
    }

    public final WindowCallback windowCallback = new WindowCallback();
}
