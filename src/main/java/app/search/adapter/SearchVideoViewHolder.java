package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the private videos list; its views are looked up by the adapter, its menu is kept in popupWindow. */
public final class SearchVideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView favoriteIcon;
    public ImageView moreButton;
    public ImageView playIcon;
    public TextView titleText;
    public TextView durationText;
    public TextView pathText;
    public TextView sourceText;
    public View dividerView;
    public LinearLayout optionsLayout;
    public LinearLayout controlsLayout;
    public Object popupWindow;

    public SearchVideoViewHolder(View view) {
        super(view);
    }
}
