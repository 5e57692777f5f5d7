/*
 * Starts an asynchronous load through a MusicTask built with mode 2 over the settings holder. The
 * task is wrapped in a Single, held back 300 ms, subscribed on the I/O scheduler and handed to a
 * result observer given the main-thread scheduler. Unlike the sibling loaders, the settings holder
 * is fixed at construction.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;

import java.util.concurrent.TimeUnit;

import app.data.repo.SettingsHolder;

import app.dispatch2.ActivityResultCallback;

import app.media.task.MusicTask;

import media.PlaylistRefreshTask;

import app.contract.songs.SongListView;

import app.base.presenter.BasePresenter;

public final class VideoListLoader extends BasePresenter {
    /**
     * Final and set in the constructor, so loadVideos can run as soon as the object exists.
     */
    public final SettingsHolder dataSource;

    public VideoListLoader(SongListView songListView, SettingsHolder settingsHolder) {
        super(songListView, 0);
        this.dataSource = settingsHolder;
    }

    public final void loadVideos() {
        ActivityResultCallback callback = new ActivityResultCallback(this, 7);
        MusicTask musicTask = new MusicTask(this.dataSource, 2);
        Single singleSupplier = new SingleSupplier(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Without a scheduler argument, delay times its 300 ms on the computation scheduler, while
        // subscribeOn puts the task's subscription on I/O.
        Single single = singleSupplier.delay(300L, timeUnit).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 4);
        // NullPointerExceptions pass through, and other throwables are wrapped in one with the
        // original as cause.
        try {
            single.subscribe(new ResultObserver(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(th);
            throw npe;
        }
    }
}
