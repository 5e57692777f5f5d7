/*
 * Supplies a RecyclerView with one row per MusicArtist in artists, or a single "no artist found"
 * row when that list is null or empty. getItemCount and getItemViewType test the same emptiness
 * condition, so a count of 1 always pairs with view type -1. onCreateViewHolder inflates the
 * placeholder layout for -1 and an artist row otherwise, and onBindViewHolder fills and themes
 * only artist rows. context and themeHelper must be set before any artist row binds.
 */
package app.adapter.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ui.ActionClickListener;
import app.music.ui.ArtistClickHandler;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicArtist;
import pvm.hd.video.player.util.ThemeHelper;

public final class ArtistAdapter extends RecyclerView.Adapter {
    public ArtistClickHandler clickHandler;
    /**
     * Raw list whose elements are cast to MusicArtist when a row is bound.
     */
    public List artists;
    public Context context;
    public ThemeHelper themeHelper;

    @Override
    public final int getItemCount() {
        // A null or empty list still reports one row so the placeholder appears: no artists gives
        // 1, three artists give 3.
        return (artists == null || artists.isEmpty()) ? 1 : artists.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return (artists == null || artists.isEmpty()) ? -1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != -1) {
            ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
            MusicArtist artist = (MusicArtist) artists.get(position);
            artistHolder.artistName.setText(artist.getArtistName());
            int count = artist.getMusicList().size();
            // The count picks the plural form and is also the format argument, so 1 and 7 yield
            // differently worded strings with the number filled in.
            String songText = context.getResources().getQuantityString(R.plurals.number_of_music_numberSongs, count, count);
            artistHolder.songCount.setText(songText);
            ThemeHelper theme = themeHelper;
            artistHolder.artistName.setTextColor(theme.normalColor);
            artistHolder.songCount.setTextColor(theme.strokeColor);
            theme.tintImagePrimary(artistHolder.icon);
            theme.tintImagePrimary(artistHolder.artwork);
            theme.setSurfaceBackground(artistHolder.artwork);
            // The listener receives action code 4, this adapter and the artist bound to this row.
            artistHolder.itemView.setOnClickListener(new ActionClickListener(4, this, artist));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
            ArtistViewHolder holder = new ArtistViewHolder(view);
            holder.artwork = view.findViewById(R.id.artwork);
            holder.icon = view.findViewById(R.id.icon);
            holder.artistName = view.findViewById(R.id.artist_name);
            holder.songCount = view.findViewById(R.id.song_count);
            return holder;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_empty, parent, false);
        TextView textView = view.findViewById(R.id.empty_view_text);
        textView.setText(R.string.no_artist_found);
        return new EmptyViewHolder(view);
    }
}
