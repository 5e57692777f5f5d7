package handlers;

import ads.appopen.DismissCallback;

/**
 * A dismiss callback that does nothing more; the kind picks the role. 23: the Pangle app-open ad
 * shown on return to the app closed, and the screen under it simply stays.
 */
public final class CloseAction implements DismissCallback {
    public final int kind;

    public CloseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
        switch (kind) {
            case 23:
            default:
                return;
        }
    }
}
