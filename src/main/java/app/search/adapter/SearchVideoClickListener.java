/*
 * Builds the options popup of one private video row when its more button is tapped. The video is
 * taken from adapter.videoList at the position given at construction, and the popup is themed
 * through the activity's ThemeHelper. The popup is kept both in a MenuPopup, handed to the
 * move-out option, and in the holder's popupWindow, which the info and delete options reach
 * through the holder.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.adapter.media.HistoryAdapter;
import app.listeners.VideoInfoClickListener;
import app.music.search.PlaylistMenuListener;
import app.popup.MenuPopup;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.video.VideoList;

/** The more button of a private video row: a menu to move the video out, show its properties or delete it. */
public final class SearchVideoClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final SearchVideoViewHolder holder;
    public final int position;

    public SearchVideoClickListener(HistoryAdapter adapter, SearchVideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a PrivateVideoActivity; any other context fails this cast.
        PrivateVideoActivity activity = (PrivateVideoActivity) adapter.context;
        // The position was fixed when this listener was made, so it names the row as it was bound.
        VideoList video = (VideoList) adapter.videoList.get(position);
        Context context = view.getContext();
        View menu = LayoutInflater.from(context).inflate(R.layout.popup_private_options, null);
        // Width comes from music_popup_width and height wraps the content; the popup is focusable.
        PopupWindow popup = new PopupWindow(menu, context.getResources().getDimensionPixelSize(R.dimen.music_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        MenuPopup menuPopup = new MenuPopup();
        menuPopup.window = popup;
        holder.popupWindow = popup;
        activity.themeHelper.setSurfaceBackground(menu.findViewById(R.id.popup_main_container));
        activity.themeHelper.setTextColorNormal(menu.findViewById(R.id.private_option_unhide));
        activity.themeHelper.setTextColorNormal(menu.findViewById(R.id.private_option_info));
        activity.themeHelper.setTextColorNormal(menu.findViewById(R.id.private_option_delete));
        menu.findViewById(R.id.private_option_unhide).setOnClickListener(new PlaylistMenuListener(activity, video, position, menuPopup, 2));
        // The last argument picks the action: 1 for the info option, 0 for the delete option,
        // matching the view ids.
        menu.findViewById(R.id.private_option_info).setOnClickListener(new VideoInfoClickListener(activity, video, holder, 1));
        menu.findViewById(R.id.private_option_delete).setOnClickListener(new VideoInfoClickListener(activity, video, holder, 0));
        popup.showAsDropDown(view);
    }
}
