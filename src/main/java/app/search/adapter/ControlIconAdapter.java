/*
 * Shows one icon per VideoControlIconModel and reports a tapped row's position to
 * onItemClickListener. The highlight follows each model's selected flag and is applied on every
 * bind, so changing a model only shows after that row is bound again.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoControlIconModel;

/** The player's row of control icons; the selected one is shown highlighted. */
public final class ControlIconAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final Context context;
    public final List<VideoControlIconModel> items;
    public ItemClickListener onItemClickListener;

    public ControlIconAdapter(Context context, List<VideoControlIconModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_control_icon, parent, false);
        final TitleViewHolder holder = new TitleViewHolder(view);
        // The icon view is looked up once per holder here, not on every bind.
        holder.icon = view.findViewById(R.id.control_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other rows; NO_POSITION is ignored.
                int position = holder.getAbsoluteAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        VideoControlIconModel item = items.get(position);
        ImageView icon = holder.icon;
        icon.setImageDrawable(item.icon);
        icon.setSelected(item.selected);
        // Example: a selected model gives alpha 1.0, an unselected one 0.6.
        icon.setAlpha(item.selected ? 1.0f : 0.6f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
