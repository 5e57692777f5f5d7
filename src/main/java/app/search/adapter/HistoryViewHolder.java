/*
 * Holds the views of one video history row. The constructor stores only the item view, so every
 * field is null until the adapter assigns it.
 */
package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the video history; its views are looked up by the adapter. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView playIcon;
    public TextView titleView;
    public TextView durationView;
    public TextView pathView;
    public TextView folderView;
    public ImageView checkIcon;
    public ImageView moreIcon;
    public View divider;
    public LinearLayout infoLayout;
    public LinearLayout actionLayout;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
