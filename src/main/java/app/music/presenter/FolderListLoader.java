/*
 * Starts an asynchronous folder load. A MusicTask over the settings holder, built with mode 0, is
 * wrapped in a Single, held back 300 ms, subscribed on the I/O scheduler and delivered to a result
 * observer given the main-thread scheduler. The dataSource field must be assigned before
 * loadFolders runs.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;

import app.compat.MultiTypeHandler;

import android.content.Context;

import media.PlaylistRefreshTask;

import java.util.concurrent.TimeUnit;

import app.data.repo.SettingsHolder;

import app.media.task.MusicTask;

import app.base.presenter.BasePresenter;

public final class FolderListLoader extends BasePresenter {
    public Context context;
    public SettingsHolder dataSource;

    public final void loadFolders() {
        MultiTypeHandler callback = new MultiTypeHandler(this, 8);
        MusicTask musicTask = new MusicTask(this.dataSource, 0);
        Single singleSupplier = new SingleSupplier(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Without a scheduler argument, delay times its 300 ms wait on RxJava's computation
        // scheduler, while subscribeOn moves the source's subscription to I/O.
        Single single = singleSupplier.delay(300L, timeUnit).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 13);
        // Failures other than NullPointerException are rethrown as a NullPointerException that
        // carries the cause.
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

    public FolderListLoader(Object view, int mode) {
        super(view, mode);
    }
}
