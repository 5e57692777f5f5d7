/*
 * Binds each VideoList's display name into an item_player_queue row. A tap hands that row's
 * VideoList to the VideoSelectionHandler. The list is read at bind and tap time, so the caller
 * must notify the adapter after changing it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.search.adapter.TitleViewHolder;
import app.search.adapter.VideoSelectionHandler;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoList;

/** The player's queue: one row per video of the list being played; a tap plays that video. */
public final class PlaylistAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final Context context;
    public final List<VideoList> videoList;
    public final VideoSelectionHandler handler;

    public PlaylistAdapter(Context context, List<VideoList> videoList, VideoSelectionHandler handler) {
        this.context = context;
        this.videoList = videoList;
        this.handler = handler;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_queue, parent, false);
        final TitleViewHolder holder = new TitleViewHolder(view);
        // The label is looked up once per holder here, so binding a recycled row only sets text.
        holder.label = view.findViewById(R.id.queue_title);
        // The listener is attached once per holder, not per bind. It therefore reads the position
        // when the tap happens instead of capturing a bind-time index that recycling would make
        // stale.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAbsoluteAdapterPosition();
                // NO_POSITION (-1) means the row is being removed or is not laid out yet. get(-1)
                // would throw, so such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    handler.onVideoSelected(videoList.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        TextView label = holder.label;
        label.setText(videoList.get(position).getDisplayName());
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
