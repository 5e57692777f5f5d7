/*
 * Plain holder for a video row; the constructor stores only the item view, and every public view
 * field stays null until a caller assigns it.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail, playIcon, moreButton;
    public TextView titleText, durationText, pathText;
    public LinearLayout optionsLayout;
    
    public VideoItemViewHolder(View itemView) {
        super(itemView);
    }
}
