package app.music.presenter;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import functions.Consumer;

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
        u7.d_2 singleSupplier = new A7.a_2(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        u7.d_2 single = singleSupplier.a(300L).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        Consumer observer = new Consumer(callback, 6);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }

    public SongListLoader(Object view, int mode) {
        super(view, mode);
    }
}
