/*
 * Starts an asynchronous song load. A MusicTask over the settings holder, built with mode 1, is
 * wrapped in a Single, held back 300 ms, subscribed on the I/O scheduler and handed to a result
 * observer given the main-thread scheduler. The dataSource field must be assigned before loadSongs
 * runs.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import media.PlaylistRefreshTask;

import app.data.repo.SettingsHolder;

import app.dispatch2.MultiRoleHandler;

import app.media.task.MusicTask;

import app.base.presenter.BasePresenter;

public final class SongListLoader extends BasePresenter {
    public Context context;
    public SettingsHolder dataSource;

    public final void loadSongs() {
        MultiRoleHandler callback = new MultiRoleHandler(this, 7);
        MusicTask musicTask = new MusicTask(this.dataSource, 1);
        Single singleSupplier = new SingleSupplier(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Without a scheduler argument, delay waits its 300 ms on the computation scheduler, while
        // subscribeOn moves the task's subscription to I/O.
        Single single = singleSupplier.delay(300L, timeUnit).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 6);
        // Failures other than NullPointerException are rethrown as a NullPointerException carrying
        // the cause.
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

    public SongListLoader(Object view, int mode) {
        super(view, mode);
    }
}
