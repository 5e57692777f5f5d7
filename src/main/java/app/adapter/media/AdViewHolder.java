/*
 * Holder for an ad row; adContainer stays null until the adapter creating it looks the view up.
 */
package app.adapter.media;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    /**
     * Only the item view is stored here; MusicListAdapter2.onCreateViewHolder assigns adContainer
     * right after construction.
     */
    public AdViewHolder(View view) {
        super(view);
    }
}
