package app.music.presenter;

import java.util.concurrent.TimeUnit;

import app.media.ObjectAdapter;

import media.DecodeState2;

import pvm.hd.video.player.model.music.MusicPlaylist;

import app.data.repo.SettingsHolder;

import menu.MenuListener;

import app.media.task.MusicTask;
import app.media.task.QueryTask;

import dialog.AlertDialogBuilder;

import app.base.presenter.BasePresenter;

public final class PlaylistLoader extends BasePresenter {
    public SettingsHolder dataSource;

    public final void loadPlaylists() {
        MenuListener callback = new MenuListener(this, 7);
        MusicTask musicTask = new MusicTask(this.dataSource, 3);
        u7.d_2 singleSupplier = new A7.a_2(musicTask, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        u7.d_2 single = singleSupplier.a(300L).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        AlertDialogBuilder observer = new AlertDialogBuilder(callback, 15);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }

    public final void loadPlaylistSongs(MusicPlaylist musicPlaylist) {
        ObjectAdapter callback = new ObjectAdapter(this, 7);
        QueryTask taskDataByRange = new QueryTask(0, this.dataSource, musicPlaylist);
        u7.d_2 singleSupplier = new A7.a_2(taskDataByRange, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        u7.d_2 single = singleSupplier.a(300L).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        DecodeState2 observer = new DecodeState2(callback, 7);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }

    public PlaylistLoader(Object view, int mode) {
        super(view, mode);
    }
}
