package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cache.ConnectionHolder;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.util.MediaUtil;

/**
 * Result of a system request launched by a screen. Kind 4: the user allowed the delete of a video on the all-videos
 * screen, so its row and cache entry go.
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public LauncherCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        VideoListFragment fragment = (VideoListFragment) owner;
        if (result.getResultCode() != -1 || fragment.pendingVideo == null) {
            return;
        }
        fragment.adapter.removeItem(fragment.pendingPosition);
        ConnectionHolder.getInstance().deleteVideo(fragment.pendingVideo.getId());
        MediaUtil.setVideoFavorite(fragment.pendingVideo.getId(), false);
        fragment.pendingVideo = null;
    }
}
