/*
 * Row holder with an icon and a label, both null until its creator assigns them.
 */
package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
    public ImageView icon;
    public TextView label;

    public TitleViewHolder(View view) {
        super(view);
    }
}
