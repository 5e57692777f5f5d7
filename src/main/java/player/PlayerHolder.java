package player;

import android.app.Dialog;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.List;

import app.dialog.EqualizerController;
import app.dispatch2.MultiRoleHandler;
import app.music.search.VideoHistoryFragment;
import presenter.VideoListPresenter;
import pvm.hd.video.player.fragment.video.VideoListFragment;

/**
 * Small callbacks; the kind picks the role. 1: the clear-all button of the video history; 5: the result of a write
 * request of the all-videos screen (the list reloads once it is granted); 15: the close button of the video
 * equalizer dialog.
 */
public final class PlayerHolder implements View.OnClickListener, ActivityResultCallback<ActivityResult> {

    public final Object target;
    public final int kind;

    public PlayerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // the history's own clear-all (MultiRoleHandler.clearVideoHistory reads this holder's target)
                new MultiRoleHandler(this, 1).clearVideoHistory();
                break;
            case 15:
                ((Dialog) ((EqualizerController) target).dialog).dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 5 && result.getResultCode() == -1) {
            VideoListFragment fragment = (VideoListFragment) target;
            if (fragment.presenter != null) {
                ((VideoListPresenter) fragment.presenter).loadVideos();
            }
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
