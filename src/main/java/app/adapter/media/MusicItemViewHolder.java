/*
 * Plain view holder for a music row: the constructor only wraps itemView, so every public field
 * stays null until the code creating the holder assigns it.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MusicItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView moreButton;
    public ImageView albumArt;
    public ImageView thumbnail;
    public TextView artistText;
    public TextView durationText;
    public TextView titleText;
    public LinearLayout container;
    public View divider;

    public MusicItemViewHolder(View itemView) {
        super(itemView);
    }
}
