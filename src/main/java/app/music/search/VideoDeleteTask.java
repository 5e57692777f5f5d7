/*
 * Finishes removing one video from a VideoListFragment. It drops the row from the adapter, deletes
 * the video's record through the shared ConnectionHolder, clears its favorite flag, dismisses the
 * fragment's loading dialog and shows a short toast. Both branches of the kind switch run these
 * same steps in the same order. Because it changes the adapter and shows a Toast, it has to run on
 * the main thread.
 */
package app.music.search;

import android.content.Context;
import android.widget.Toast;

import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.MediaUtil;

import cache.ConnectionHolder;

public final class VideoDeleteTask implements Runnable {

    public final VideoListFragment fragment;
    public final int position;
    public final VideoList video;
    /**
     * Selects the branch in run. The value 0 and any other value lead to the same sequence.
     */
    public final int kind;

    public VideoDeleteTask(VideoListFragment fragment, int position, VideoList video, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
        this.video = video;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                VideoListFragment fragment = this.fragment;
                // The row is removed by position, so position must still match the row that shows
                // this video when the task runs.
                fragment.adapter.removeVideo(position);
                ConnectionHolder holder = ConnectionHolder.getInstance();
                VideoList video = this.video;
                // The same id both deletes the stored record and clears the favorite flag, so a
                // deleted video does not stay marked as a favorite.
                holder.deleteVideo(video.getId());
                MediaUtil.setVideoFavorite(video.getId(), false);
                // The fragment's loadingDialog must exist at this point, because it is dismissed
                // without a null check.
                fragment.loadingDialog.dismiss();
                Context context = fragment.context;
                Toast.makeText(context, context.getResources().getString(2131886645), Toast.LENGTH_SHORT).show();
                break;
            default:
                VideoListFragment owner = this.fragment;
                owner.adapter.removeVideo(position);
                ConnectionHolder connection = ConnectionHolder.getInstance();
                VideoList deletedVideo = this.video;
                connection.deleteVideo(deletedVideo.getId());
                MediaUtil.setVideoFavorite(deletedVideo.getId(), false);
                owner.loadingDialog.dismiss();
                Context toastContext = owner.context;
                Toast.makeText(toastContext, toastContext.getResources().getString(2131886645), Toast.LENGTH_SHORT).show();
                break;


        }
    }
}
