/*
 * Looks up an album tile's three views once, when the holder is created, so SpeedAdapter's binds
 * only set text, colours and tint.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pvm.hd.video.player.R;

/** An album tile: art, name and artist with its song count. */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ImageView artwork;
    public final TextView albumName;
    public final TextView albumInfo;

    public AlbumViewHolder(View view) {
        super(view);
        artwork = view.findViewById(R.id.album_artwork);
        albumName = view.findViewById(R.id.album_name);
        albumInfo = view.findViewById(R.id.album_info);
    }
}
