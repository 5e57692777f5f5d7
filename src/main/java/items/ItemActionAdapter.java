package items;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows report an action by position to its listener. */
public abstract class ItemActionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told the position of the row whose action was used. */
    public interface Listener {
        void onItemAction(int position);
    }

    public Listener listener;
}
