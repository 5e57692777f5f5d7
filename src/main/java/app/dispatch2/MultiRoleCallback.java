package app.dispatch2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.music.dialog.PopupViewHolder;
import app.music.search.NativeAdFragment;
import app.music.search.PlaylistMenuListener;
import app.music.ui.PlaylistFragment;
import app.music.ui.PlaylistOptionsListener;
import app.music.ui.SongListFragment;
import base.BaseListAdapter;
import cache.MusicCache;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;

/**
 * Callbacks of the playlist screens; the kind picks the role. 2: the songs list's delete request was answered (the
 * song goes once it is allowed); 3: the more button of a music playlist row (rename / delete menu); 5: the more button
 * of a video playlist row (rename / delete menu).
 */
public final class MultiRoleCallback implements BaseListAdapter.OnItemChildClickListener, ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public MultiRoleCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, View view, int position) {
        Context context = view.getContext();
        PopupViewHolder holder = new PopupViewHolder();
        View menu = LayoutInflater.from(context).inflate(R.layout.popup_playlist_options, null);
        holder.anchor = view;
        holder.popup = new PopupWindow(menu, context.getResources().getDimensionPixelSize(R.dimen.music_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (kind == 3) {
            PlaylistFragment fragment = (PlaylistFragment) target;
            MusicPlaylist playlist = (MusicPlaylist) adapter.getItem(position);
            menu.findViewById(R.id.playlist_option_rename).setOnClickListener(new PlaylistOptionsListener(fragment, context, playlist, position, holder));
            menu.findViewById(R.id.playlist_option_delete).setOnClickListener(new PlaylistOptionsListener(fragment, context, position, playlist, holder));
        } else {
            NativeAdFragment fragment = (NativeAdFragment) target;
            VideoPlaylist playlist = (VideoPlaylist) adapter.getItem(position);
            menu.findViewById(R.id.playlist_option_rename).setOnClickListener(new PlaylistMenuListener(fragment, playlist, position, holder, 0));
            menu.findViewById(R.id.playlist_option_delete).setOnClickListener(new PlaylistMenuListener(fragment, position, playlist, holder));
        }
        holder.popup.showAsDropDown(view);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        SongListFragment fragment = (SongListFragment) target;
        MusicList song = fragment.pendingMusic;
        if (result.getResultCode() != -1 || song == null) {
            return;
        }
        int position = fragment.pendingPosition;
        AppUtils.musicItems.remove(position);
        fragment.adapter.notifyItemRemoved(position);
        fragment.adapter.notifyItemRangeChanged(position, fragment.adapter.getItemCount());
        MusicCache.getInstance().delete(song.getId());
        MediaUtil.setMusicFavorite(song.getId(), false);
        fragment.pendingMusic = null;
    }
}
