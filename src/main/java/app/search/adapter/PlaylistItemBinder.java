/*
 * Binds one playlist row inside a BaseListAdapter, coloring it from PreferenceStore settings and
 * choosing its content by layout position. Rows 0 and 1 are fixed entries whose counts come from
 * ConnectionHolder's video list and from MediaUtil's favorite ids. Every later row shows the
 * VideoPlaylist passed in: its name, its id count and a view registered for clicks through
 * addOnClickListener. All three cases format the count with the same plural resource.
 */
package app.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import base.BaseListAdapter;
import base.ItemViewHolder;
import androidx.core.content.ContextCompat;
import cache.ConnectionHolder;
import prefs.PreferenceStore;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.MediaUtil;

public final class PlaylistItemBinder extends BaseListAdapter {
    @Override
    public final void bind(ItemViewHolder holder, Object object) {
        VideoPlaylist videoPlaylist = (VideoPlaylist)object;
        Context context = this.context;
        // Every bind builds a fresh PreferenceStore and reads the shared preferences again, so a
        // rebind picks up the current stored colors.
        PreferenceStore store = new PreferenceStore(context, 1);
        PreferenceStore.sharedPreferences.getInt("theme_type", 0);
        Color.parseColor(store.getBackgroundColor());
        // A stored tint that fails isValidColor falls back to the resource color, so parseColor
        // below is given that color instead.
        String iconTint = PreferenceStore.sharedPreferences.getString("app_icon_tint_color", store.getColorHex(2131099762));
        if (!PreferenceStore.isValidColor(iconTint)) {
            iconTint = store.getColorHex(2131099762);
        }

        int iconTintColor = Color.parseColor(iconTint);
        int titleColor = Color.parseColor(store.getNormalColor());
        // secondary text color at half opacity
        int countColor = Color.parseColor(store.getSecondaryTextColor()) & 16777215 | Integer.MIN_VALUE;
        Color.parseColor(store.getCardColor());
        Color.parseColor(store.getDividerColor());
        int specialIconColor = Color.parseColor(store.getIconColor());
        int iconBackgroundColor = Color.parseColor(store.getIconBackgroundColor());
        Color.parseColor(store.getAccentColor());
        String adsBackground = PreferenceStore.sharedPreferences.getString("ads_bg_color", store.getColorHex(2131099755));
        if (!PreferenceStore.isValidColor(adsBackground)) {
            adsBackground = store.getColorHex(2131099755);
        }

        Color.parseColor(adsBackground);
        ((TextView)holder.getView(2131362918)).setTextColor(titleColor);
        ((TextView)holder.getView(2131363039)).setTextColor(countColor);
        View iconView = holder.getView(2131362227);
        // The icon's background must be a GradientDrawable or the cast throws; it is recolored
        // with the icon background color.
        GradientDrawable background = (GradientDrawable)iconView.getBackground();
        background.setColor(ColorStateList.valueOf(iconBackgroundColor));
        iconView.setBackground(background);
        int rowColor = ContextCompat.getColor(this.context, 2131100530);
        // The row kind comes from the holder's layout position, not the bound object, so the first
        // two entries never show their own fields, even though every object is cast to
        // VideoPlaylist first.
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition != 0) {
            if (layoutPosition != 1) {
                ((ImageView)holder.getView(2131362227)).setImageTintList(ColorStateList.valueOf(iconTintColor));
                ((ImageView)holder.getView(2131362236)).setImageTintList(ColorStateList.valueOf(iconTintColor));
                Object[] formatArgs = new Object[1];
                // Playlist rows count the ids in getVideoIdList, and the quantity string picks its
                // plural form by that count, e.g. 1 versus 5.
                int count = videoPlaylist.getVideoIdList().size();
                holder.setText(2131362918, videoPlaylist.getPlaylistName());
                Resources resources = this.context.getResources();
                formatArgs[0] = count;
                holder.setText(2131363039, resources.getQuantityString(2131755014, count, formatArgs));
                holder.getView(2131363064).setBackgroundColor(rowColor);
                ((ImageView)holder.getView(2131362227)).setImageResource(2131231131);
                // Only playlist rows show view 2131362236 and register it for clicks; both fixed
                // rows hide it.
                holder.getView(2131362236).setVisibility(View.VISIBLE);
                holder.addOnClickListener(2131362236);
            } else {
                ((ImageView)holder.getView(2131362227)).setImageTintList(ColorStateList.valueOf(specialIconColor));
                Object[] formatArgs = new Object[1];
                // The favorites row takes its count from MediaUtil.getFavoriteVideoIds and uses a
                // fixed title string.
                int count = MediaUtil.getFavoriteVideoIds().size();
                ((TextView)holder.getView(2131362918)).setText(2131886345);
                Resources resources = this.context.getResources();
                formatArgs[0] = count;
                holder.setText(2131363039, resources.getQuantityString(2131755014, count, formatArgs));
                holder.getView(2131363064).setBackgroundColor(rowColor);
                ((ImageView)holder.getView(2131362227)).setImageResource(2131231091);
                holder.setVisible(2131362236, false);
            }
        } else {
            ((ImageView)holder.getView(2131362227)).setImageTintList(ColorStateList.valueOf(specialIconColor));
            Object[] formatArgs = new Object[1];
            // Row 0 counts the videos held by ConnectionHolder's instance and uses its own title
            // and icon.
            int count = ConnectionHolder.getInstance().getVideos().size();
            ((TextView)holder.getView(2131362918)).setText(2131886583);
            Resources resources = this.context.getResources();
            formatArgs[0] = count;
            holder.setText(2131363039, resources.getQuantityString(2131755014, count, formatArgs));
            holder.getView(2131363064).setBackgroundColor(rowColor);
            ((ImageView)holder.getView(2131362227)).setImageResource(2131231310);
            holder.setVisible(2131362236, false);
        }

    }

    public PlaylistItemBinder(ArrayList list) {
        super(list);
    }
}
