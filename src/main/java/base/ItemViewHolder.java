/*
 * Caches a row's child views and offers chainable setters for them. getView finds each child once
 * with findViewById and keeps it in views, and setText, setVisible and addOnClickListener all read
 * from that cache. Child click listeners look up the adapter field only when a click happens, so
 * it must be set before clicks are reported.
 */
package base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseListAdapter: caches its views by id and wires child clicks to the adapter's listener. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    public BaseListAdapter adapter;

    public ItemViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // On a miss the view is found and stored. The cast is unchecked, so asking for the wrong
        // view type fails with ClassCastException where the result is used.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ItemViewHolder setVisible(int id, boolean visible) {
        // INVISIBLE rather than GONE, so a hidden child keeps its space in the row layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ItemViewHolder addOnClickListener(int id) {
        View view = getView(id);
        view.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound. A row with
            // no adapter position, such as one being removed, reports nothing.
            int position = getLayoutPosition();
            if (adapter != null && adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }
}
