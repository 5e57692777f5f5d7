package app.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pvm.hd.video.player.R;

/** A tile of the video folders tab: icon, folder name, its video count and its menu button. */
public final class VideoFolderHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView countText;
    public final ImageView moreButton;

    public VideoFolderHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.folder_icon);
        nameText = view.findViewById(R.id.folder_name);
        countText = view.findViewById(R.id.folder_count);
        moreButton = view.findViewById(R.id.folder_more);
    }
}
