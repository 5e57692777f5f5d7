/*
 * onListLoaded passes a loaded list to the presenter's view when one is attached. onClick turns a
 * trimmed name from the text dialog into a new playlist. onRefresh asks the music fragment's
 * presenter to reload. The target must be the type the kind expects, and other kinds pass through
 * each method without effect.
 */
package menu;

import android.widget.Toast;

import java.util.List;

import app.music.search.NativeAdFragment;
import app.music.ui.PlaylistFragment;
import executor.TaskRunner;
import pvm.hd.video.player.R;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import textinput.TextSubmitListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.music.presenter.SongListLoader;
import app.music.ui.MusicFragment;

import app.music.dialog.MusicDetailDialog;
import app.music.presenter.PlaylistLoader;
import presenter.VideoPlaylistPresenter;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;

/**
 * Small callbacks; the kind picks the role. 7: the favourite songs loaded for the songs dialog. 9: the recent videos
 * loaded for the video list dialog. 2: pulling the music history down reloads it. As the name dialog's answer: 3 creates a music playlist, 5 a video playlist.
 */
public final class MenuListener implements TextSubmitListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object target;
    public final int kind;

    public MenuListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onListLoaded(List list) {
        switch (kind) {
            case 7: {
                // A null view means no dialog is attached, so the loaded list is dropped.
                Object view = ((PlaylistLoader) target).view;
                if (view != null) {
                    ((MusicDetailDialog) view).showMusic(list);
                }
                break;
            }
            case 9: {
                Object view = ((VideoPlaylistPresenter) target).view;
                if (view != null) {
                    ((DialogFragmentVideoPlaylist) view).showVideos(list);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(String text) {
        // Trimming first means a name made only of spaces counts as empty and is refused with a
        // toast.
        String name = text.trim();
        switch (kind) {
            case 3: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                if (name.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                MusicPlaylist playlist = new MusicPlaylist();
                playlist.setPlaylistName(name);
                // The creation time in milliseconds fills _date_added, the column PlaylistDao uses
                // to find, update and delete a playlist.
                playlist.setDateAdded(System.currentTimeMillis());
                // The insert runs on TaskRunner while the fragment adds the playlist at once, so
                // the list can show it before the row is written.
                TaskRunner.execute(() -> MyDatabase.getInstance(fragment.context).getPlaylistDao().insert(playlist));
                fragment.addPlaylistItem(playlist);
                break;
            }
            case 5: {
                NativeAdFragment fragment = (NativeAdFragment) target;
                if (name.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoPlaylist playlist = new VideoPlaylist();
                playlist.setPlaylistName(name);
                playlist.setDateAdded(System.currentTimeMillis());
                // For video playlists, saving is left to the fragment's view model rather than
                // done here.
                fragment.viewModel.createPlaylist(playlist);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 2) {
            MusicFragment fragment = (MusicFragment) target;
            // With no presenter yet, the pull does nothing.
            if (fragment.presenter != null) {
                ((SongListLoader) fragment.presenter).loadSongs();
            }
        }
    }
}
