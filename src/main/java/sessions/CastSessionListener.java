/*
 * Ties the video player to Cast session events. When a session starts or resumes, it is stored on
 * the activity and the video at currentIndex of the shared AppUtils.videoItems list is sent to it.
 * When a session ends, the stored session is cleared and the activity's local server, if present,
 * is stopped. Failed starts, suspensions and the in-progress events do nothing.
 */
package sessions;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.util.AppUtils;

/** The player's Cast session listener: a session that starts or resumes gets the current video. */
public final class CastSessionListener implements SessionManagerListener<CastSession> {
    public final Object owner;
    public final int kind;

    public CastSessionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private void onConnected(CastSession session) {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        activity.castSession = session;
        // currentIndex must lie within videoItems, or get throws IndexOutOfBoundsException.
        activity.castVideo(AppUtils.videoItems.get(activity.currentIndex));
    }

    private void onDisconnected() {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        activity.castSession = null;
        // The local server can be null, so it is checked before being stopped.
        if (activity.localServer != null) {
            activity.localServer.stop();
        }
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        // Start and resume take the same path, so both store the session and cast the current
        // video.
        onConnected(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // Only an ended session clears the stored session and stops the server.
        onDisconnected();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        onConnected(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    /**
     * A suspended session keeps the stored session and the server running.
     */
    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
