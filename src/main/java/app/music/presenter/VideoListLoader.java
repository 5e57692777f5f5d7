package app.music.presenter;

import java.util.concurrent.TimeUnit;

import app.data.repo.SettingsHolder;

import app.dispatch2.ActivityResultCallback;

import app.media.task.MusicTask;

import media.PlaylistRefreshTask;

import app.contract.songs.SongListView;

import app.base.presenter.BasePresenter;

public final class VideoListLoader extends BasePresenter {
    public final SettingsHolder dataSource;

    public VideoListLoader(SongListView songListView, SettingsHolder settingsHolder) {
        super(songListView, 0);
        this.dataSource = settingsHolder;
    }

    public final void loadVideos() {
        ActivityResultCallback callback = new ActivityResultCallback(this, 7);
        MusicTask musicTask = new MusicTask(this.dataSource, 2);
        u7.d_2 singleSupplier = new A7.a_2(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        u7.d_2 single = singleSupplier.a(300L).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(callback, 4);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }
}
