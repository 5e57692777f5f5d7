/*
 * Loads the playlist list, or the songs of one playlist, as a Single. Both methods build it the
 * same way: a task over the settings holder wrapped in SingleSupplier, delayed 300 ms, subscribed
 * on the I/O scheduler and passed to a result observer with the main-thread scheduler. The two
 * methods differ only in the task, the callback and the number given to PlaylistRefreshTask.
 * dataSource must be assigned before either call.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;

import java.util.concurrent.TimeUnit;

import app.media.ObjectAdapter;

import media.PlaylistRefreshTask;

import pvm.hd.video.player.model.music.MusicPlaylist;

import app.data.repo.SettingsHolder;

import app.dispatch3.MenuListener;

import app.media.task.MusicTask;
import app.media.task.QueryTask;



import app.base.presenter.BasePresenter;

public final class PlaylistLoader extends BasePresenter {
    public SettingsHolder dataSource;

    public final void loadPlaylists() {
        MenuListener callback = new MenuListener(this, 7);
        MusicTask musicTask = new MusicTask(this.dataSource, 3);
        Single singleSupplier = new SingleSupplier(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The 300 ms delay runs on the computation scheduler by default, and subscribeOn places
        // the task's subscription on I/O.
        Single single = singleSupplier.delay(300L, timeUnit).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 15);
        // NullPointerExceptions pass through, and any other throwable is wrapped in one with the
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

    /**
     * Same pipeline as loadPlaylists, except that the QueryTask receives the chosen playlist along
     * with the settings holder and results go to an ObjectAdapter callback.
     */
    public final void loadPlaylistSongs(MusicPlaylist musicPlaylist) {
        ObjectAdapter callback = new ObjectAdapter(this, 7);
        QueryTask taskDataByRange = new QueryTask(0, this.dataSource, musicPlaylist);
        Single singleSupplier = new SingleSupplier(taskDataByRange, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Single single = singleSupplier.delay(300L, timeUnit).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 7);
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

    public PlaylistLoader(Object view, int mode) {
        super(view, mode);
    }
}
