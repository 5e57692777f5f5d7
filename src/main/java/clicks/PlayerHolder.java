package clicks;

import android.view.View;

import app.dispatch2.MultiRoleHandler;

/** Click callbacks of the video screens; the kind picks the role. 1: "clear all" of the video history. */
public final class PlayerHolder implements View.OnClickListener {

    public final Object fragment;
    public final int kind;

    public PlayerHolder(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                new MultiRoleHandler(this, 1).clearVideoHistory();
                break;
            default:
                break;
        }
    }
}
