package presenter;

import android.content.Context;

import app.base.presenter.BasePresenter;
import cache.MusicCache;

/** Presenter of the video list dialog: its view, the context it loads with and the video repository. */
public final class VideoPlaylistPresenter extends BasePresenter {
    public Context context;
    public MusicCache cache;

    public VideoPlaylistPresenter(Object view, int kind) {
        super(view, kind);
    }
}
