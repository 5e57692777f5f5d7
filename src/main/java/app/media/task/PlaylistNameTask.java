/*
 * Creates a playlist under the given name unless one already exists: a music playlist for kind 0,
 * a video playlist for any other kind. The save goes to TaskRunner as a CipherState job, and the
 * returned Single holds whether it was handed off. For kind 0, holder must be a SettingsHolder
 * whose tertiary is a DbProvider; otherwise it must be a MusicCache whose shared field is a
 * PlaylistStore. playlist must match the kind.
 */
package app.media.task;

import state.CipherState;

import java.util.concurrent.Callable;

import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;

import app.data.repo.SettingsHolder;

import provider.DbProvider;

import source.PlaylistStore;

import cache.MusicCache;

import executor.TaskRunner;

import io.reactivex.Single;

public final class PlaylistNameTask implements Callable {

    public final int kind;
    public final Object holder;
    public final Object playlist;
    public final String name;

    public PlaylistNameTask(int i, Object obj, Object obj2, String str) {
        this.kind = i;
        this.holder = obj;
        this.playlist = obj2;
        this.name = str;
    }



    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DbProvider dbProvider = (DbProvider) ((SettingsHolder) this.holder).tertiary;
                String playlistName = this.name;
                boolean created = false;
                // True reports only that the name was free and the job was submitted, not how the
                // save turned out.
                if (!dbProvider.playlistExists(playlistName)) {
                    TaskRunner.execute(new CipherState(dbProvider, (MusicPlaylist) this.playlist, playlistName, 7));
                    created = true;
                }
                return Single.just(Boolean.valueOf(created));
            default:
                PlaylistStore playlistStore = (PlaylistStore) ((MusicCache) this.holder).shared;
                String playlistName2 = this.name;
                boolean created2 = false;
                if (!playlistStore.playlistExists(playlistName2)) {
                    TaskRunner.execute(new CipherState(playlistStore, (VideoPlaylist) this.playlist, playlistName2, 8));
                    created2 = true;
                }
                return Single.just(Boolean.valueOf(created2));
        }
    }

}
