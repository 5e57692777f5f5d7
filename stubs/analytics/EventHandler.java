/* Stand-in for ExoPlayer's media source event listener as app.runner2.ActionTask's last case calls it. */
package analytics;

import source.MediaId;

public interface EventHandler {
    void onEvent(int windowIndex, MediaId mediaPeriodId, int code);
}
