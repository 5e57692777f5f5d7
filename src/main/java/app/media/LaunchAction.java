package app.media;

import android.app.Activity;
import android.content.Intent;

import ads.appopen.AdFinishedCallback;

/**
 * Finish callbacks that go on to a screen; the kind picks the role. 14: once the Liftoff app-open
 * ad ends, the pending screen starts and the one under the ad closes.
 */
public final class LaunchAction implements AdFinishedCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public LaunchAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onFinished() {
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
}
