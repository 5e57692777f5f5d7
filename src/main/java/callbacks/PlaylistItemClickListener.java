/*
 * Plays the video chosen in the player's queue dialog, then closes the dialog. The player's
 * current index, title and loaded media are switched to the chosen video.
 */
package callbacks;

import android.app.Dialog;

import app.search.adapter.VideoSelectionHandler;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

import listeners.LoadVideoTask;

/** A video picked in the player's queue dialog is played, and the dialog closes. */
public final class PlaylistItemClickListener implements VideoSelectionHandler {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;
    public final boolean flag;

    public PlaylistItemClickListener(int kind, Object owner, Dialog dialog, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.flag = flag;
    }

    @Override
    public void onVideoSelected(VideoList video) {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        // The index is the video's place in the shared AppUtils.videoItems list, or -1 if it is
        // not there.
        activity.currentIndex = AppUtils.videoItems.indexOf(video);
        // The current playback stops before LoadVideoTask loads the chosen video into the same
        // activity.
        activity.player.stop();
        activity.titleText.setText(AppUtils.removeExtension(video.getDisplayName()));
        new LoadVideoTask(activity, activity, video).execute();
        // The dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
