package app.music.presenter;

import app.compat.MultiTypeHandler;

import android.content.Context;

import holder.DialogHolder;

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
        u7.d_2 singleSupplier = new A7.a_2(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        u7.d_2 single = singleSupplier.a(300L).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        DialogHolder observer = new DialogHolder(callback, 13);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }

    public FolderListLoader(Object view, int mode) {
        super(view, mode);
    }
}
