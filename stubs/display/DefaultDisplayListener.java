/* Stand-in for ExoPlayer's VideoFrameReleaseHelper.DisplayHelper.Listener, package-private in the served library. */
package display;

import android.view.Display;

public interface DefaultDisplayListener {
    void onDisplayChanged(Display defaultDisplay);
}
