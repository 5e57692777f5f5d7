package menu;

import java.util.List;

import app.music.dialog.MusicDetailDialog;
import app.music.presenter.PlaylistLoader;
import presenter.VideoPlaylistPresenter;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;

/**
 * Small callbacks; the kind picks the role. 7: the favourite songs loaded for the songs dialog. 9: the recent videos
 * loaded for the video list dialog.
 */
public final class MenuListener {

    public final Object target;
    public final int kind;

    public MenuListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onListLoaded(List list) {
        switch (kind) {
            case 7: {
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
}
