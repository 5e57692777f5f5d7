package runnables;

import ads.appopen.AdFinishedCallback;

/**
 * A finish callback that does nothing more; the kind picks the role. 22: the Liftoff app-open ad
 * shown on return to the app ended, and the screen under it simply stays.
 */
public final class CancelRunnable implements AdFinishedCallback {
    public final int kind;

    public CancelRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 22:
            default:
                return;
        }
    }
}
