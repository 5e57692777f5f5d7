package player;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import app.dialog.EqualizerController;

/** Small callbacks; the kind picks the role. 15: the close button of the video equalizer dialog. */
public final class PlayerHolder implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public PlayerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                ((Dialog) ((EqualizerController) target).dialog).dismiss();
                break;
        }
    }

    /** A loaded list (app.callbacks.CallbackWrapper kind 8); no kind of this class shows one yet. */
    public void showItems(List<?> list) {
        switch (kind) {
            default:
                break;
        }
    }
}
