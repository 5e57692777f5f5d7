/*
 * Holds the views of a simple list row, looking each one up once in the constructor so binding
 * code can use the final fields directly without further searches.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pvm.hd.video.player.R;

/**
 * ViewHolder for simple list items
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView durationText;
    public final ImageView moreButton;
    public final LinearLayout optionsLayout;
    public final View dividerView;
    public final LinearLayout controlsLayout;
    public final ImageView playIcon;
    
    public ListItemViewHolder(View itemView) {
        super(itemView);
        // All lookups run against the passed item view, so it must already be inflated from a
        // layout containing these ids; a missing id leaves its field null.
        thumbnail = itemView.findViewById(R.id.thumbnail);
        titleText = itemView.findViewById(R.id.title);
        artistText = itemView.findViewById(R.id.artist);
        durationText = itemView.findViewById(R.id.duration);
        // The field names do not follow the ids: moreButton is the album_art view and playIcon is
        // the more_button view.
        moreButton = itemView.findViewById(R.id.album_art);
        ImageView favIcon = itemView.findViewById(R.id.album_art2);
        playIcon = itemView.findViewById(R.id.more_button);
        optionsLayout = itemView.findViewById(R.id.container);
        controlsLayout = itemView.findViewById(2131362346);
        dividerView = itemView.findViewById(R.id.view);
    }
}
