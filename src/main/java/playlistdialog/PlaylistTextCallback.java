/*
 * Handles the text submitted from a playlist name dialog by saving a copy of an existing playlist
 * under the typed, trimmed name. The kind value picks the path: 5 treats fragment as a
 * PlaylistFragment and playlist as a MusicPlaylist, and any other value treats them as a
 * NativeAdFragment and a VideoPlaylist. Music copies are inserted on a TaskRunner task and shown
 * in the fragment at once, while video copies are handed to the owner's view model. A blank name
 * shows a toast and creates nothing.
 */
package playlistdialog;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import app.music.search.NativeAdFragment;
import app.music.ui.PlaylistFragment;
import executor.TaskRunner;
import pvm.hd.video.player.R;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import textinput.TextSubmitListener;

/**
 * The name dialog's answer for "save as": a new playlist with the typed name and the songs (kind 5, music) or videos
 * (kind 2, video) of the given playlist.
 */
public final class PlaylistTextCallback implements TextSubmitListener {
    /**
     * Picks the branch in onClick, with 5 for music and any other value for video, and so also
     * decides which casts of fragment and playlist must succeed.
     */
    public final int kind;
    public final Object fragment;
    public final Context context;
    public final Object playlist;

    public PlaylistTextCallback(int kind, Object fragment, Object playlist) {
        this.kind = kind;
        this.fragment = fragment;
        // The three-argument form leaves context null; onClick never reads this field and takes
        // its context from the owning fragment instead.
        this.context = null;
        this.playlist = playlist;
    }

    public PlaylistTextCallback(Object fragment, Context context, Object playlist, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.playlist = playlist;
    }

    @Override
    public void onClick(String text) {
        // Trimming first makes a name of only spaces count as empty, and " Mix " is saved as
        // "Mix".
        String name = text.trim();
        if (kind == 5) {
            PlaylistFragment owner = (PlaylistFragment) fragment;
            if (name.isEmpty()) {
                Toast.makeText(owner.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            MusicPlaylist copy = new MusicPlaylist();
            copy.setPlaylistName(name);
            copy.setDateAdded(System.currentTimeMillis());
            // The ids go into a new ArrayList, so later edits to either playlist's list leave the
            // other unchanged.
            copy.setMusicIdList(new ArrayList<>(((MusicPlaylist) playlist).getMusicIdList()));
            Context appContext = owner.context.getApplicationContext();
            TaskRunner.execute(() -> MyDatabase.getInstance(appContext).musicPlaylistDao().insert(copy));
            // The row is added to the screen without waiting for the background insert to finish.
            owner.addPlaylistItem(copy);
        } else {
            NativeAdFragment owner = (NativeAdFragment) fragment;
            if (name.isEmpty()) {
                Toast.makeText(owner.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            VideoPlaylist copy = new VideoPlaylist();
            copy.setPlaylistName(name);
            copy.setDateAdded(System.currentTimeMillis());
            copy.setVideoIdList(new ArrayList<>(((VideoPlaylist) playlist).getVideoIdList()));
            owner.viewModel.createPlaylist(copy);
        }
    }
}
