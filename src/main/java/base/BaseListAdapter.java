/*
 * Holds the items and maps each one to a view type: a MusicPlaylist supplies its own type, every
 * VideoPlaylist uses the static viewMode, and anything else takes the smallest registered type.
 * Each type maps to a layout registered with addItemType. Rows are inflated into ItemViewHolder
 * with the adapter attached, and binding is left to the subclass's bind. A row click reaches
 * showPlaylistDialog with the row's layout position.
 */
package base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;

/**
 * A list adapter whose rows are laid out by item type (addItemType) and bound by the subclass; a row click goes to the
 * item click listener, a click on a child view registered with addOnClickListener to the child click listener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /** Told when a row is clicked. */
    public interface OnItemClickListener {
        void showPlaylistDialog(int position);
    }

    /** Told when a child view of a row is clicked. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseListAdapter adapter, android.view.View view, int position);
    }

    public final List data;
    public final SparseIntArray layouts = new SparseIntArray();
    public Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;

    public BaseListAdapter(List data) {
        // A null list becomes a new empty ArrayList, so data is never null and getItemCount works
        // before any items are set.
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void bind(ItemViewHolder holder, Object item);

    public final void addItemType(int type, int layoutId) {
        // Registering a type again replaces its layout.
        layouts.put(type, layoutId);
    }

    public final List getData() {
        return data;
    }

    public final Object getItem(int position) {
        // Out-of-range positions, negative ones included, yield null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    public final void setItems(List items) {
        // Items are copied into the existing list, so data stays the same object getData returns;
        // a null argument just empties it. Each call redraws all rows.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof MusicPlaylist) {
            return ((MusicPlaylist) item).getItemType();
        }
        if (item instanceof VideoPlaylist) {
            // All VideoPlaylist rows share one static viewMode, so they switch layout together.
            return VideoPlaylist.viewMode;
        }
        // Other items, null included, take the smallest registered type (SparseIntArray keeps keys
        // sorted), or 0 when nothing is registered.
        return layouts.size() > 0 ? layouts.keyAt(0) : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a context set beforehand, the first parent's context is used.
        if (context == null) {
            context = parent.getContext();
        }
        // A type with no registered layout falls back to the layout of the smallest registered
        // type.
        int layoutId = layouts.get(viewType, layouts.size() > 0 ? layouts.valueAt(0) : 0);
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so the position matches the row as currently laid out.
            int position = holder.getLayoutPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.showPlaylistDialog(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bind(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
