package app.search.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The native ad row of the private videos list. */
public final class SearchAdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;

    public SearchAdViewHolder(View view) {
        super(view);
    }
}
