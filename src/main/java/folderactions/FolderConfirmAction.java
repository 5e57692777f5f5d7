/*
 * Runs when the user confirms. Each video in the folder is deleted through the content resolver
 * and then from the ConnectionHolder store. After that the folder's tile leaves the shared grid
 * adapter. The static appContext and adapter of VideoFolderFragment must be set before onConfirm
 * runs. The kind field is stored, but onConfirm does not read it.
 */
package folderactions;

import android.content.Context;
import android.net.Uri;

import app.music.search.VideoFolderFragment;
import app.search.adapter.GridAdapter;
import cache.ConnectionHolder;
import callback.ChoiceCallback;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;

/** Confirmed actions on a video folder; kind 2: delete the folder's videos and drop its tile. */
public final class FolderConfirmAction implements ChoiceCallback {
    public final int position;
    public final int kind;
    public final VideoFolder folder;

    public FolderConfirmAction(int position, int kind, VideoFolder folder) {
        this.position = position;
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public void onConfirm() {
        Context context = VideoFolderFragment.appContext;
        for (VideoList video : folder.getVideoList()) {
            // A SecurityException from the resolver also skips deleteVideo, so the app keeps its
            // record of any video whose file stays.
            try {
                context.getContentResolver().delete(Uri.parse(video.getUri()), null, null);
                ConnectionHolder.getInstance().deleteVideo(video.getId());
            } catch (SecurityException e) {
                // a video the app may not delete stays
            }
        }
        GridAdapter adapter = VideoFolderFragment.adapter;
        // notifyItemRemoved fires only when remove found the folder, so a null adapter or an
        // already removed folder changes nothing. The stored position has to match the folder's
        // index in items.
        if (adapter != null && adapter.items.remove(folder)) {
            adapter.notifyItemRemoved(position);
        }
    }
}
