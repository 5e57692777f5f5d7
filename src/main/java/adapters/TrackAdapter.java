/*
 * Lists track language names in item_player_queue rows and reports a tapped row's index to the
 * ItemSelectListener. The listener gets only that index, so it must map it back to the track list
 * the languages came from.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.search.adapter.TitleViewHolder;
import pvm.hd.video.player.R;
import selection.ItemSelectListener;

/** The rows of the player's audio or subtitle track list (one language each); a tap picks that track. */
public final class TrackAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final Context context;
    public final List<String> languages;
    public final ItemSelectListener listener;

    public TrackAdapter(Context context, List<String> languages, ItemSelectListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_queue, parent, false);
        final TitleViewHolder holder = new TitleViewHolder(view);
        // The label is looked up once at creation, so binds only set its text.
        holder.label = view.findViewById(R.id.queue_title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the listener outlives any single bind
                // of this recycled holder.
                int position = holder.getAbsoluteAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The index follows the order of languages. If languages is [null, "en"],
                    // tapping the second row reports 1.
                    listener.onTrackSelected(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        String language = languages.get(position);
        // A null entry shows the track_unknown string instead of the text "null".
        holder.label.setText(language == null ? context.getString(R.string.track_unknown) : language);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
