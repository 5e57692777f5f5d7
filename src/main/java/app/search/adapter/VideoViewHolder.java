/*
 * Looks up every child view of a video row once, when the holder is built, so VideoListAdapter
 * binds through plain fields for both its list and grid layouts.
 */
package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView playIcon;
    public final TextView newBadge;
    public final TextView titleView;
    public final TextView durationView;
    public final TextView pathView;
    public final TextView folderView;
    public final ImageView checkIcon;
    public final ImageView moreIcon;
    public final ProgressBar progressBar;
    public final View divider;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    /**
     * extraLayout is styled only for grid rows, and progressBar shows a saved resume position.
     */
    public final LinearLayout extraLayout;

    public VideoViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, so a field can be null;
        // checkIcon and moreIcon cannot be, since the constructor calls setVisibility on both.
        ImageView imageView = (ImageView)view.findViewById(2131362289);
        this.thumbnail = imageView;
        ImageView playImage = (ImageView)view.findViewById(2131362291);
        this.playIcon = playImage;
        TextView textView = (TextView)view.findViewById(2131362964);
        this.newBadge = textView;
        textView = (TextView)view.findViewById(2131363042);
        this.titleView = textView;
        textView = (TextView)view.findViewById(2131363038);
        this.durationView = textView;
        textView = (TextView)view.findViewById(2131363046);
        this.pathView = textView;
        textView = (TextView)view.findViewById(2131362918);
        this.folderView = textView;
        imageView = (ImageView)view.findViewById(2131362236);
        this.checkIcon = imageView;
        imageView = (ImageView)view.findViewById(2131362223);
        this.moreIcon = imageView;
        ProgressBar progress = (ProgressBar)view.findViewById(2131362710);
        this.progressBar = progress;
        View dividerView = view.findViewById(2131363065);
        this.divider = dividerView;
        LinearLayout layout = (LinearLayout)view.findViewById(2131362351);
        this.infoLayout = layout;
        layout = (LinearLayout)view.findViewById(2131362388);
        this.actionLayout = layout;
        layout = (LinearLayout)view.findViewById(2131362392);
        this.extraLayout = layout;
        // Video rows start with the check icon shown and the more icon hidden (0 is VISIBLE, 8 is
        // GONE), the opposite of the history rows built in HistoryAdapter.
        this.checkIcon.setVisibility(0);
        this.moreIcon.setVisibility(8);
    }
}
