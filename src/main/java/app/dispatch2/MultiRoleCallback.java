/*
 * Serves as both a list child-click listener and an activity-result callback for the playlist
 * screens. As a click listener it builds a focusable popup menu anchored on the tapped view. It
 * wires the menu's rename and delete rows to listeners for the row's playlist: music for kind 3,
 * video for any other kind. As a result callback it ignores kind. It always treats target as a
 * SongListFragment and writes the song's display name back once the write request is granted.
 */
package app.dispatch2;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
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
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.AppUtils;

/**
 * Callbacks of the playlist screens; the kind picks the role. 2: the songs list's write request was answered (the
 * rename is made once it is allowed); 3: the more button of a music playlist row (rename / delete menu); 5: the more button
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
        // The holder carries the anchor and the popup to both option listeners.
        PopupViewHolder holder = new PopupViewHolder();
        View menu = LayoutInflater.from(context).inflate(R.layout.popup_playlist_options, null);
        holder.anchor = view;
        // The width comes from resources and the height wraps the rows. The true flag makes the
        // popup focusable.
        holder.popup = new PopupWindow(menu, context.getResources().getDimensionPixelSize(R.dimen.music_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (kind == 3) {
            PlaylistFragment fragment = (PlaylistFragment) target;
            MusicPlaylist playlist = (MusicPlaylist) adapter.getItem(position);
            // Rename and delete are built by two constructor overloads that take the playlist and
            // the position in opposite orders.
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
        // -1 is Activity.RESULT_OK; a denied or cancelled request returns here and leaves the file
        // unchanged.
        if (result.getResultCode() != -1) {
            return;
        }
        // The song already holds the typed name; with write access granted the update is made again.
        int position = fragment.pendingPosition;
        // pendingPosition indexes the shared AppUtils.musicItems list, which must still hold that
        // song at the same place.
        MusicList song = AppUtils.musicItems.get(position);
        ContentValues values = new ContentValues();
        values.put("_display_name", song.getDisplayName());
        // Writes the display name column of the song's content URI with no selection, and then the
        // adapter redraws that row.
        fragment.context.getContentResolver().update(Uri.parse(song.getUri()), values, null);
        fragment.adapter.notifyItemChanged(position);
    }
}
