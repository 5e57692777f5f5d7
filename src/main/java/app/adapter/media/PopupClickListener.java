/*
 * Opens a themed dropdown menu of options for a tapped row, anchored to a view of that row's
 * holder. Action 0 serves HistoryAdapter rows holding MusicHistory items with a delete and a
 * rename entry; every other action serves MusicListAdapter2 rows holding MusicList items with six
 * entries. Both paths inflate the menu, build a focusable PopupWindow, read colors from
 * PreferenceStore, paint the frame, divider lines and labels, wire each entry to a listener that
 * receives the popup holder, and finally show the popup. owner, holder and item must match the
 * action's types or the casts fail on click.
 */
package app.adapter.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ActionClickListener;
import app.music.ui.ItemMenuClickListener;
import app.music.ui.ItemOptionsClickListener;
import app.music.ui.MusicFragment;
import app.music.ui.PlaylistPickClickListener;
import app.music.ui.SongListFragment;
import app.music.ui.SongOptionsListener;
import app.music.dialog.PopupHolder;
import app.music.dialog.PopupWindowHolder;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.MediaUtil;

public final class PopupClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    /**
     * 0 selects the history menu; any other value selects the song list menu.
     */
    public final int action;

    public PopupClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object itemObj, int pos, int type) {
        action = type;
        owner = adapter;
        this.holder = holder;
        item = itemObj;
        position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The fragment comes from MusicFragment's static instance field, not from the
                // adapter.
                MusicFragment fragment = MusicFragment.instance;
                Context context = ((HistoryAdapter) owner).context;
                View anchorView = ((MusicItemViewHolder) holder).albumArt;
                PopupWindowHolder holdr = new PopupWindowHolder();
                int width = context.getResources().getDimensionPixelSize(R.dimen.music_popup_width);
                // Inflated without a parent, so the layout's own root size is ignored and the
                // PopupWindow's width and wrap-content height decide the size.
                holdr.anchor = LayoutInflater.from(context).inflate(R.layout.menu_item_click, null);
                View popupView = holdr.anchor;
                // The final true makes the window focusable; the window is stored on the holder
                // that every entry listener receives.
                final PopupWindow popupWindow = holdr.popup = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Reads theme colors through a fresh PreferenceStore on each tap, so the popup
                // reflects the current settings.
                PreferenceStore pref = new PreferenceStore(context, 1);
                PreferenceStore.sharedPrefs.getInt("theme_type", 0);
                Color.parseColor(pref.getBackgroundColor());
                // A stored tint string that fails PreferenceStore.isValid is replaced by the
                // resource default before parsing, so parseColor is not handed that invalid value.
                String appIconTint = PreferenceStore.sharedPrefs.getString("app_icon_tint_color", pref.getDefaultColor(R.color.app_icon_color));
                Color.parseColor(!PreferenceStore.isValid(appIconTint) ? pref.getDefaultColor(R.color.app_icon_color) : appIconTint);
                int normalColor = Color.parseColor(pref.getNormalColor());
                // Keeps the stroke's RGB and forces alpha to 0x80, about half opacity: 0xFF336699
                // becomes 0x80336699.
                int strokeColor = (Color.parseColor(pref.getStrokeColor()) & 0xFFFFFF) | 0x80000000;
                Color.parseColor(pref.getSecondaryColor());
                Color.parseColor(pref.getAccentColor());
                Color.parseColor(pref.getTextColor());
                // The surface color fills the popup frame below.
                int actionCliked = Color.parseColor(pref.getSurfaceColor());
                Color.parseColor(pref.getOverlayColor());
                String ads = PreferenceStore.sharedPrefs.getString("ads_bg_color", pref.getDefaultColor(R.color.ads_background));
                Color.parseColor(!PreferenceStore.isValid(ads) ? pref.getDefaultColor(R.color.ads_background) : ads);
                TextView delete = popupView.findViewById(2131362895);
                TextView rename = popupView.findViewById(R.id.popup_rename);
                View parent = popupView.findViewById(R.id.popup_main_container);
                // The frame's background must be a GradientDrawable for this cast; its fill and
                // stroke are recolored and it is set back on the container.
                GradientDrawable backgroundDrawable = (GradientDrawable) parent.getBackground();
                backgroundDrawable.setColor(android.content.res.ColorStateList.valueOf(actionCliked));
                // Stroke width is a dimension resource converted to whole pixels.
                backgroundDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.unit_size_quarter), strokeColor);
                parent.setBackground(backgroundDrawable);
                View icon = popupView.findViewById(2131363065);
                icon.setBackgroundColor(normalColor);
                delete.setTextColor(normalColor);
                rename.setTextColor(normalColor);
                MusicHistory history = (MusicHistory) item;
                // Delete gets ItemOptionsClickListener code 2 with the fragment, history item and
                // position; rename gets ItemMenuClickListener code 0.
                delete.setOnClickListener(new ItemOptionsClickListener(fragment, context, history, position, holdr, 2));
                rename.setOnClickListener(new ItemMenuClickListener(context, history, holdr, 0));
                // Shows the menu just below the album art of the tapped row.
                popupWindow.showAsDropDown(anchorView);
                break;
            }
            default: {
                // Uses SongListFragment's static instance and anchors the menu to the row's more
                // button.
                SongListFragment songListFragment = SongListFragment.instance;
                Context context = ((MusicListAdapter2) owner).context;
                View anchorView = ((MusicItemViewHolder2) holder).moreButton;
                PopupHolder holdr = new PopupHolder(2);
                int width = context.getResources().getDimensionPixelSize(R.dimen.music_popup_width);
                holdr.anchorView = LayoutInflater.from(context).inflate(R.layout.menu_item_list_click, null);
                View popupView = holdr.anchorView;
                final PopupWindow popupWindow = holdr.popup = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                PreferenceStore pref = new PreferenceStore(context, 1);
                PreferenceStore.sharedPrefs.getInt("theme_type", 0);
                Color.parseColor(pref.getBackgroundColor());
                String appIconTint = PreferenceStore.sharedPrefs.getString("app_icon_tint_color", pref.getDefaultColor(R.color.app_icon_color));
                Color.parseColor(!PreferenceStore.isValid(appIconTint) ? pref.getDefaultColor(R.color.app_icon_color) : appIconTint);
                int normalColor = Color.parseColor(pref.getNormalColor());
                int strokeColor = (Color.parseColor(pref.getStrokeColor()) & 0xFFFFFF) | 0x80000000;
                Color.parseColor(pref.getSecondaryColor());
                Color.parseColor(pref.getAccentColor());
                Color.parseColor(pref.getTextColor());
                int actionCliked = Color.parseColor(pref.getSurfaceColor());
                Color.parseColor(pref.getOverlayColor());
                String ads = PreferenceStore.sharedPrefs.getString("ads_bg_color", pref.getDefaultColor(R.color.ads_background));
                Color.parseColor(!PreferenceStore.isValid(ads) ? pref.getDefaultColor(R.color.ads_background) : ads);
                TextView addAs_ = popupView.findViewById(R.id.popup_add_to_favourite);
                // The favourite entry is also kept as the holder's titleView, so code holding the
                // holder reaches the same label set below.
                holdr.titleView = addAs_;
                TextView playList = popupView.findViewById(R.id.popup_play_list);
                TextView details = popupView.findViewById(R.id.popup_details);
                TextView delete = popupView.findViewById(R.id.popup_delete);
                TextView rename = popupView.findViewById(R.id.popup_rename);
                TextView more = popupView.findViewById(R.id.popup_more);
                View parent = popupView.findViewById(R.id.popup_main_container);
                GradientDrawable backgroundDrawable = (GradientDrawable) parent.getBackground();
                backgroundDrawable.setColor(ColorStateList.valueOf(actionCliked));
                backgroundDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.unit_size_quarter), strokeColor);
                parent.setBackground(backgroundDrawable);
                // Each divider line between entries is painted in the normal color, like the
                // labels.
                View icon = popupView.findViewById(R.id.popup_line_shortcut);
                icon.setBackgroundColor(normalColor);
                View delete1 = popupView.findViewById(R.id.popup_line_details);
                delete1.setBackgroundColor(normalColor);
                View details2 = popupView.findViewById(R.id.popup_line_delete);
                details2.setBackgroundColor(normalColor);
                View playList2 = popupView.findViewById(R.id.popup_line_play_list);
                playList2.setBackgroundColor(normalColor);
                View addAs3 = popupView.findViewById(R.id.popup_line_rename);
                addAs3.setBackgroundColor(normalColor);
                addAs_.setTextColor(normalColor);
                playList.setTextColor(normalColor);
                details.setTextColor(normalColor);
                delete.setTextColor(normalColor);
                rename.setTextColor(normalColor);
                more.setTextColor(normalColor);
                MusicList musicList = (MusicList) item;
                // The label reflects the favourite state when the menu opens: an id already in
                // favourites offers removal, any other offers adding.
                if (MediaUtil.isMusicFavorite(musicList.getId())) {
                    holdr.titleView.setText(R.string.remove_from_favourites);
                } else {
                    holdr.titleView.setText(R.string.add_as_favourite);
                }
                // Each entry's listener receives the track and the holder; the song list fragment
                // and position go to those that need them.
                addAs_.setOnClickListener(new ActionClickListener(1, musicList, holdr));
                playList.setOnClickListener(new PlaylistPickClickListener(songListFragment, context, musicList, holdr, 0));
                details.setOnClickListener(new ItemOptionsClickListener(songListFragment, musicList, context, position, holdr));
                // Delete and rename share SongOptionsListener, told apart by codes 0 and 1.
                delete.setOnClickListener(new SongOptionsListener(context, musicList, holdr, 0));
                rename.setOnClickListener(new SongOptionsListener(context, musicList, holdr, 1));
                // The more entry uses ItemOptionsClickListener code 1, while details uses its
                // five-argument form.
                more.setOnClickListener(new ItemOptionsClickListener(songListFragment, context, musicList, position, holdr, 1));
                popupWindow.showAsDropDown(anchorView);
            }
        }
    }
}
