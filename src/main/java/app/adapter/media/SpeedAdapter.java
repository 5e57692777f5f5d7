/*
 * Fills item_album tiles from albums with the album name, then the artist and a plural song count.
 * The tiles are coloured and tinted by a ThemeHelper built from the fragment's context. Each bind
 * sets an ActionClickListener of kind 3 with this adapter, the holder and the album. The fragment
 * must be attached when the adapter is built, because requireContext throws otherwise.
 */
package app.adapter.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.ActionClickListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicAlbum;
import pvm.hd.video.player.util.ThemeHelper;

/** The albums of the music library; a tile opens the album's songs in the fragment's dialog. */
public final class SpeedAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
    public final Fragment fragment;
    public final Context context;
    public final ThemeHelper themeHelper;
    /**
     * Raw list: every element must be a MusicAlbum or the cast in onBindViewHolder fails. Callers
     * swap or fill the list and then notify the adapter.
     */
    public List albums = new ArrayList();

    public SpeedAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.requireContext();
        this.themeHelper = new ThemeHelper(context);
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        MusicAlbum album = (MusicAlbum) albums.get(position);
        holder.albumName.setText(album.getAlbumName());
        // The count is narrowed to int for getQuantityString. That call picks the plural form from
        // the count (1 takes the singular) and also fills the count into the string.
        int count = (int) album.getNumberOfSongs();
        // The info line is the artist name, " · ", then the plural song-count string.
        holder.albumInfo.setText(album.getArtistName() + " · "
                + context.getResources().getQuantityString(R.plurals.number_of_music_numberSongs, count, count));
        themeHelper.setTextColorNormal(holder.albumName);
        themeHelper.setTextColorStroke(holder.albumInfo);
        themeHelper.tintImagePrimary(holder.artwork);
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder, album, 3));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
