/*
 * Loads the device's videos for the presenter's view. loadVideos wraps a VideoTask over the shared
 * cache in a Single, delays it 300 ms and subscribes on the io scheduler. The result goes to a
 * PlaylistRefreshTask bound to this presenter and is observed on the main thread.
 */
package presenter;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.base.presenter.BasePresenter;
import app.media.task.VideoTask;
import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;
import cache.MusicCache;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.PlaylistRefreshTask;

/** Presenter of the all-videos screen: scans the device's videos off the main thread and hands them to the view. */
public final class VideoListPresenter extends BasePresenter {
    public final Context context;
    public final MusicCache cache;

    public VideoListPresenter(Context context, Object view, MusicCache cache) {
        super(view, 0);
        this.context = context;
        this.cache = cache;
    }

    public final void loadVideos() {
        // Because of the delay, a successful result reaches the view at least 300 ms after the
        // call.
        Single single = new SingleSupplier(new VideoTask(cache, 1), 0).delay(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io());
        single.subscribe(new ResultObserver(new PlaylistRefreshTask(this, 10), AndroidSchedulers.mainThread()));
    }
}
