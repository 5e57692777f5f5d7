/*
 * Looks up each view of an item_music song row once, when the holder is created, so the song-list
 * adapters can set text, images and click handlers directly.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pvm.hd.video.player.R;

/** A song row of the songs dialogs (item_music): its art, texts, menu button and the row's click area. */
public final class MusicListHolder extends RecyclerView.ViewHolder {
    public final ImageView albumArt;
    public final ImageView thumbnail;
    public final ImageView moreButton;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView durationText;
    public final LinearLayout container;
    public final View divider;
    public final View dividerView;

    public MusicListHolder(View view) {
        super(view);
        // Field names and ids differ: albumArt holds the thumbnail view, thumbnail and moreButton
        // both hold album_art, and divider holds more_button. Code that uses these fields acts on
        // the ids, not on what the names suggest.
        albumArt = view.findViewById(R.id.thumbnail);
        thumbnail = view.findViewById(R.id.album_art);
        moreButton = view.findViewById(R.id.album_art);
        titleText = view.findViewById(R.id.title);
        artistText = view.findViewById(R.id.artist);
        durationText = view.findViewById(R.id.duration);
        container = view.findViewById(R.id.container);
        divider = view.findViewById(R.id.more_button);
        dividerView = view.findViewById(R.id.view);
    }
}
