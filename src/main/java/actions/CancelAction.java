package actions;

import ads.appopen.AdClosedCallback;

/**
 * A close callback that does nothing more; the kind picks the role. 22: the app-open ad shown on
 * return to the app closed, and the screen under it simply stays.
 */
public final class CancelAction implements AdClosedCallback {
    public final int kind;

    public CancelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        switch (kind) {
            case 22:
            default:
                return;
        }
    }
}
