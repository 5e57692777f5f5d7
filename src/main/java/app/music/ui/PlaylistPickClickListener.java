/*
 * Opens the playlist picker for a song or a video, or a name-input dialog for a music playlist,
 * depending on kind. Each picker branch reads every stored playlist from the database on the
 * click. When there are none it shows a short toast instead of the picker, and it closes the
 * originating popup either way. Only the branch used from the song detail dialog gives the picker
 * a refresh callback; the other picker branches pass null.
 */
package app.music.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import callbacks.RefreshCallback;
import playlistdialog.PlaylistTextCallback;
import dialog.DialogBuilder;
import playlistdialog.PlaylistPickerDialog;
import app.music.dialog.MusicDetailDialog;
import app.music.dialog.PopupHolder;
import app.music.dialog.PopupViewHolder;
import app.music.dialog.SongSearchDialog;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoList;

public final class PlaylistPickClickListener implements View.OnClickListener {
    /**
     * 0 is the song list, 1 is the playlist screen, 2 is the video list and 3 is the song search
     * dialog. Any other value, such as the 4 used by the item menu, is the song detail dialog.
     */
    public final int kind;
    public final Fragment fragment;
    public final Context context;
    public final Object item;
    public final Object popup;

    public PlaylistPickClickListener(Fragment fragment, Context context, Object item, Object popup, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SongListFragment songListFragment = (SongListFragment) this.fragment;
                songListFragment.getClass();
                Context context1 = this.context;
                // The query runs synchronously inside the click handler, and its result decides
                // between a toast and the picker.
                ArrayList playlistList1 = MyDatabase.getInstance(context1).musicPlaylistDao().getAllPlaylists();
                // With no playlists the user gets a toast instead of an empty picker.
                if (playlistList1.isEmpty()) {
                    Toast.makeText(context1, songListFragment.getResources().getString(2131886631), Toast.LENGTH_SHORT).show();
                } else {
                    // The picker receives the song id and the fetched list. The null callback
                    // means nothing on this screen is notified when a song is added.
                    PlaylistPickerDialog pickerDialog = new PlaylistPickerDialog(context1, ((MusicList) this.item).getId(), playlistList1, null);
                    Dialog mydialog = (Dialog) pickerDialog.dialog;
                    mydialog.show();
                }

                ((PopupHolder) this.popup).dismissPopup();
                break;
            case 1:
                PlaylistFragment fragment = (PlaylistFragment) this.fragment;
                MusicPlaylist playlist = (MusicPlaylist) this.item;
                Context context = this.context;
                // PlaylistTextCallback kind 5 receives the fragment, context and playlist to act
                // on the submitted name. The dialog starts with empty text.
                PlaylistTextCallback connectionHolder = new PlaylistTextCallback(fragment, context, playlist, 5);
                DialogBuilder dialogBuilder = new DialogBuilder(context, connectionHolder, "");
                dialogBuilder.setTitleRes(2131886523);
                Dialog playlistDialog = (Dialog) dialogBuilder.dialog;
                playlistDialog.show();
                PopupViewHolder popupViewHolder = (PopupViewHolder) this.popup;
                PopupWindow popupWindow = popupViewHolder.popup;
                // Closed only if present and showing, since this holder's popup may be null.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case 2:
                VideoListFragment videoListFragment = (VideoListFragment) this.fragment;
                videoListFragment.getClass();
                Context context2 = this.context;
                // Same flow as kind 0, but against the video playlist table and keyed by the
                // video's id.
                ArrayList playlistList2 = MyDatabase.getInstance(context2).videoPlaylistDao().getAllPlaylists();
                if (playlistList2.isEmpty()) {
                    Toast.makeText(context2, context2.getResources().getString(2131886631), Toast.LENGTH_SHORT).show();
                } else {
                    PlaylistPickerDialog pickerDialog = new PlaylistPickerDialog(context2, ((VideoList) this.item).getId(), playlistList2, null);
                    Dialog mydialog = (Dialog) pickerDialog.dialog;
                    mydialog.show();
                }
                ((PopupHolder) this.popup).dismissPopup();
                break;
            case 3:
                // The variable is typed as Fragment after the cast, but the cast still fails at
                // once if the host is not a SongSearchDialog.
                Fragment searchDialog = (SongSearchDialog) this.fragment;
                searchDialog.getClass();
                Context context3 = this.context;
                ArrayList playlistList3 = MyDatabase.getInstance(context3).musicPlaylistDao().getAllPlaylists();
                if (playlistList3.isEmpty()) {
                    Toast.makeText(context3, searchDialog.getResources().getString(2131886631), Toast.LENGTH_SHORT).show();
                } else {
                    PlaylistPickerDialog pickerDialog = new PlaylistPickerDialog(context3, ((MusicList) this.item).getId(), playlistList3, null);
                    Dialog mydialog = (Dialog) pickerDialog.dialog;
                    mydialog.show();
                }
                ((PopupHolder) this.popup).dismissPopup();
                break;
            default:
                Fragment detailDialog = (MusicDetailDialog) this.fragment;
                detailDialog.getClass();
                Context context4 = this.context;
                ArrayList playlistList4 = MyDatabase.getInstance(context4).musicPlaylistDao().getAllPlaylists();
                if (playlistList4.isEmpty()) {
                    Toast.makeText(context4, detailDialog.getResources().getString(2131886631), Toast.LENGTH_SHORT).show();
                } else {
                    // The RefreshCallback lets the detail dialog update after a song is added to a
                    // playlist.
                    PlaylistPickerDialog pickerDialog = new PlaylistPickerDialog(context4, ((MusicList) this.item).getId(), playlistList4, new RefreshCallback(detailDialog, 11));
                    Dialog mydialog = (Dialog) pickerDialog.dialog;
                    mydialog.show();
                }
                ((PopupHolder) this.popup).dismissPopup();
        }
    }
}
