/* Stand-in for ExoPlayer's DrmSessionEventListener as app.runner2.ActionTask's case 0 tells it of a session state
 * and app.runner2.MultiTask's case 0 of a session error. */
package app.runner2;

public interface PlaylistViewHolder {
    void onStateChanged(int windowIndex, Object mediaPeriodId, int state);

    void onError(int windowIndex, Object mediaPeriodId, Exception error);
}
