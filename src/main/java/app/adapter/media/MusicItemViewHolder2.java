/*
 * Plain holder for a music row; the constructor leaves every view field null, and
 * MusicListAdapter2.onCreateViewHolder fills them from list_music_item.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for music items
 */
public final class MusicItemViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * checkIcon is the album_art2 view and playIcon is the more_button view.
     */
    public ImageView checkIcon, playIcon, thumbnail, moreButton;
    public TextView titleText, artistText, durationText;
    public LinearLayout optionsLayout;
    public View dividerView;

    public MusicItemViewHolder2(View itemView) {
        super(itemView);
    }
}
