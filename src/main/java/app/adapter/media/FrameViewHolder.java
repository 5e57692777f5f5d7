/*
 * Wraps an item view; container is not set by the constructor and must be assigned by whoever
 * creates the holder.
 */
package app.adapter.media;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;

    public FrameViewHolder(View view) {
        super(view);
    }
}
