/* Stand-in for ExoPlayer's VideoFrameReleaseHelper.DisplayHelper, which the served library keeps package-private. */
package video;

import display.DefaultDisplayListener;

public interface DisplayMonitor {
    void register(DefaultDisplayListener listener);

    void unregister();
}
