package app.search.adapter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.util.AppUtils;

/** A click on a video history row: the history becomes the player's queue, starting at that row. */
public final class PlaylistViewHolder implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public PlaylistViewHolder(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.videoItems = new ArrayList<>(adapter.videos);
        AppUtils.localeTag = "";
        AppUtils.selectedCount = position;
        adapter.context.startActivity(new Intent(adapter.context, VideoPlayerActivity.class));
    }
}
