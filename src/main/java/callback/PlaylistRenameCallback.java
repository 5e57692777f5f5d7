package callback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.music.presenter.FolderListLoader;
import app.music.ui.PlaylistFragment;

/**
 * Result of a playlist rename (the name task answers whether the new name was free); the kind picks the screen.
 * 5: a music playlist of the playlists tab, told to its screen.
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
        switch (kind) {
            case 5: {
                PlaylistFragment fragment = (PlaylistFragment) ((FolderListLoader) presenter).view;
                if (fragment != null) {
                    fragment.onPlaylistRenamed(position, name, Boolean.TRUE.equals(value));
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
