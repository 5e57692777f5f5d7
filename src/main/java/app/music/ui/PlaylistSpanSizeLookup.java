package app.music.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.search.adapter.VideoListAdapter;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.fragment.video.VideoListFragment;

/**
 * Span sizes of the two-column video grids: ad rows (type 3) and the empty header take the whole row.
 * Kind 1: the folder's video list screen; 2: the video list dialog.
 */
public final class PlaylistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final int kind;

    public PlaylistSpanSizeLookup(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        VideoListAdapter adapter = kind == 2 ? ((DialogFragmentVideoPlaylist) owner).adapter : ((VideoListFragment) owner).adapter;
        if (adapter == null) {
            return 1;
        }
        int type = adapter.getItemViewType(position);
        return type == 3 || type == adapter.headerViewType ? 2 : 1;
    }
}
