package app.adapter.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row shown in place of an empty list. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
