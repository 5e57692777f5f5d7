package callback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.music.presenter.FolderListLoader;
import app.music.ui.PlaylistFragment;
import pvm.hd.video.player.model.music.MusicPlaylist;

/**
 * Result of a playlist rename (the name task answers whether the new name was free); the kind picks the screen.
 * 5: a music playlist of the playlists tab: the row at position takes the new name.
 */
public final class PlaylistRenameCallback implements SingleObserver<Object> {

    public final Object presenter;
    public final int position;
    public final String name;
    public final int kind;

    public PlaylistRenameCallback(Object presenter, int position, String name, int kind) {
        this.presenter = presenter;
        this.position = position;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        switch (kind) {
            case 5: {
                PlaylistFragment fragment = (PlaylistFragment) ((FolderListLoader) presenter).view;
                if (fragment != null && fragment.playlistAdapter != null) {
                    ((MusicPlaylist) fragment.playlistAdapter.getItem(position)).setPlaylistName(name);
                    fragment.playlistAdapter.notifyItemChanged(position);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
