/*
 * Holds an artist row's views; the four fields stay null until ArtistAdapter assigns them right
 * after construction.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public ImageView artwork, icon;
    public TextView artistName, songCount;

    public ArtistViewHolder(View itemView) {
        super(itemView);
    }
}
