package app.media;

import android.app.Activity;
import android.content.Intent;

import ads.appopen.DismissCallback;

/**
 * Dismiss callbacks that go on to a screen; the kind picks the role. 14: once the Pangle app-open
 * ad is dismissed, the pending screen starts and the one under the ad closes.
 */
public final class LaunchAdAction implements DismissCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public LaunchAdAction(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onDismissed() {
        switch (kind) {
            case 14: {
                Activity activity = (Activity) owner;
                activity.startActivity((Intent) payload);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    /** A yes answer (app.callbacks.CallbackWrapper's other kinds); no kind of this class takes one yet. */
    public void onConfirmed() {
        switch (kind) {
            default:
                return;
        }
    }

    /** A no answer (app.callbacks.CallbackWrapper's other kinds); no kind of this class takes one yet. */
    public void onDeclined() {
        switch (kind) {
            default:
                return;
        }
    }
}
