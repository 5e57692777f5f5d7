package presenters;

import java.util.concurrent.TimeUnit;

import app.base.presenter.BasePresenter;
import app.dispatch2.MultiRoleHandler;
import app.media.task.VideoTask;
import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;
import cache.MusicCache;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.PlaylistRefreshTask;

/** Presenter of the video folders tab: scans the device's videos and groups them by folder off the main thread. */
public final class VideoFolderPresenter extends BasePresenter {
    public MusicCache mediaCache;

    public VideoFolderPresenter(Object view, int kind) {
        super(view, kind);
    }

    public final void loadFolders() {
        // the scan of all videos fills the video cache that the recent tile, favourites and playlists read
        Single single = new SingleSupplier(new VideoTask(mediaCache, 1), 0)
                .flatMap(all -> new SingleSupplier(new VideoTask(mediaCache, 2), 0))
                .delay(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io());
        single.subscribe(new ResultObserver(new PlaylistRefreshTask(new MultiRoleHandler(this, 8), 6), AndroidSchedulers.mainThread()));
    }
}
