/*
 * Builds the folder tiles from items, with an extra first tile built from ConnectionHolder's
 * videos, so tile n at position 1 or more shows items.get(n - 1). Every row gets viewMode as its
 * view type, so onCreateViewHolder inflates the grid layout for 2 and the list layout otherwise. A
 * tile click is handled by DecodeState2 with kind 10, and a folder tile's menu button opens a
 * dropdown popup.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.ActionClickListener;
import app.base.ui.DecodeState2;
import app.db.PlayedVideoDbHelper;
import app.music.dialog.PopupWindowHolder;
import app.music.search.FolderMenuClickListener;
import app.music.search.VideoFolderFragment;
import cache.ConnectionHolder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The video folders tab: a "recent videos" tile at position 0, then one tile per folder (items). viewMode 1 is a list,
 * 2 a grid; a click opens the tile's videos, a folder's menu button offers its details and to delete it.
 */
public final class GridAdapter extends RecyclerView.Adapter<VideoFolderHolder> {
    /**
     * Returned as the view type of every row; 2 selects the grid layout, any other value the list
     * layout.
     */
    public int viewMode;
    public Context context;
    public VideoFolderFragment callback;
    public List folders;
    /**
     * Raw list of VideoFolder; it is cast per row on bind.
     */
    public final ArrayList items = new ArrayList();
    public PlayedVideoDbHelper database;
    public ThemeHelper themeHelper;

    @Override
    public int getItemViewType(int position) {
        return viewMode;
    }

    @Override
    public VideoFolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 2 ? R.layout.item_video_folder_grid : R.layout.item_video_folder;
        return new VideoFolderHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoFolderHolder holder, int position) {
        if (position == 0) {
            holder.nameText.setText(R.string.recent_videos);
            // Counts every video ConnectionHolder returns, formatted through lib_videoCount.
            holder.countText.setText(context.getString(R.string.lib_videoCount, ConnectionHolder.getInstance().getVideos().size()));
            // Hidden because the recent tile has no folder menu.
            holder.moreButton.setVisibility(View.GONE);
        } else {
            // Offset by one for the recent tile. Example: position 3 shows items.get(2).
            VideoFolder folder = (VideoFolder) items.get(position - 1);
            holder.nameText.setText(folder.getFolderName());
            holder.countText.setText(context.getString(R.string.lib_videoCount, folder.getVideoList().size()));
            holder.moreButton.setVisibility(View.VISIBLE);
            // The position is read when the button is tapped, so it follows later moves of the
            // row.
            holder.moreButton.setOnClickListener(anchor -> showFolderMenu(anchor, folder, holder.getAbsoluteAdapterPosition()));
        }
        // Colours are applied on every bind, to both tile kinds.
        themeHelper.setTextColorNormal(holder.nameText);
        themeHelper.setTextColorStroke(holder.countText);
        themeHelper.tintImagePrimary(holder.icon);
        // A new listener is made on every bind, so a recycled holder never keeps the previous
        // row's handler.
        holder.itemView.setOnClickListener(new DecodeState2(10, this, holder));
    }

    /** The folder's menu: its details (ActionClickListener 2), delete after its confirm (FolderMenuClickListener). */
    private void showFolderMenu(View anchor, VideoFolder folder, int position) {
        // The menu is inflated without a parent into a focusable, wrap-content PopupWindow, and
        // the same PopupWindowHolder is handed to both option listeners.
        PopupWindowHolder menu = new PopupWindowHolder();
        menu.anchor = LayoutInflater.from(context).inflate(R.layout.menu_video_folder, null);
        menu.popup = new PopupWindow(menu.anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.anchor.findViewById(R.id.folder_info).setOnClickListener(new ActionClickListener(2, folder, menu));
        menu.anchor.findViewById(R.id.folder_delete).setOnClickListener(new FolderMenuClickListener(folder, position, menu));
        menu.popup.showAsDropDown(anchor);
    }

    @Override
    public int getItemCount() {
        // One more than items for the recent tile, so an empty folder list still shows one row.
        return items.size() + 1;
    }
}
