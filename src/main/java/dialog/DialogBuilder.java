package dialog;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import pvm.hd.video.player.cast.ExpandedControlsActivity;

/** Session listener of the expanded Cast controls: when the session ends, the controls close. */
public final class DialogBuilder implements SessionManagerListener<CastSession> {
    public final Object owner;
    public final int kind;

    public DialogBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        switch (kind) {
            default:
                ((ExpandedControlsActivity) owner).onLayoutReady();
        }
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
