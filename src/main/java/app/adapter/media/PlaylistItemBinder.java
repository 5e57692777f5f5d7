/*
 * Binds playlist rows for a BaseListAdapter. The row at layout position 0 shows a favourite-songs
 * entry with its count, and every other row shows a MusicPlaylist's name, its song count and an
 * album_art button whose clicks are registered with the base adapter.
 */
package app.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import base.ItemViewHolder;
import base.BaseListAdapter;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;

public final class PlaylistItemBinder extends BaseListAdapter {

public ThemeHelper styler;

    public PlaylistItemBinder(ArrayList data) {
        super(data);
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        final MusicPlaylist pl = (MusicPlaylist) item;
        // A new ThemeHelper is built on every bind from the base adapter's context.
        styler = new ThemeHelper(context);
        
        styler.setTextColorNormal((TextView) holder.getView(R.id.textView));
        styler.setTextColorStroke((TextView) holder.getView(R.id.count));
        styler.setSurfaceBackground(holder.getView(R.id.item_photo));
        
        // The first row is the favourites entry
        if (holder.getLayoutPosition() == 0) {
            styler.tintImageHighlight((ImageView) holder.getView(R.id.item_photo));
            int count = MediaUtil.getFavoriteMusicIds().size();
            holder.getView(R.id.album_art).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.textView)).setText(R.string.favorite_songs);
            // getQuantityString picks the plural form from count and formats count into it, so 1
            // and 3 songs get different wording.
            holder.setText(R.id.count, context.getResources().getQuantityString(R.plurals.number_of_songs, count, new Object[]{Integer.valueOf(count)}));
            ((ImageView) holder.getView(R.id.item_photo)).setImageResource(R.drawable.ic_favorite);
            holder.setVisible(R.id.album_art, false);
        } else {
            
        // Each branch sets its own tint, icon and album_art visibility, because a recycled row may
        // come from the other branch.
        styler.tintImagePrimary((ImageView) holder.getView(R.id.item_photo));
        styler.tintImagePrimary((ImageView) holder.getView(R.id.album_art));
        
            int count2 = pl.getMusicIdList().size();
            holder.setText(R.id.textView, pl.getPlaylistName());
            holder.setText(R.id.count, context.getResources().getQuantityString(R.plurals.number_of_songs, count2, new Object[]{Integer.valueOf(count2)}));
            ((ImageView) holder.getView(R.id.item_photo)).setImageResource(R.drawable.ic_playlist);
            holder.getView(R.id.album_art).setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.album_art);
        }
    }
}
