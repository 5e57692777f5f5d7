/* Stand-in for the (library) activity handler whose delegate app.concurrent.ListUpdateRunnable case 16 calls. */
package lifecycle;

import android.app.Activity;

public class ActivityHandler {
    /** Receives the activity. */
    public interface Delegate {
        void onActivity(Activity activity);
    }

    public Delegate delegate;
}
