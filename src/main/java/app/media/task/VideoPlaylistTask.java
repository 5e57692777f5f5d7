/*
 * Works on one video playlist, using the PlaylistStore kept in MusicCache.shared. When the
 * playlist's name is not yet taken, kind 0 submits a VideoPlaylistSaveTask in mode 1, and any kind
 * above 1 submits one in mode 0. Kind 1 lists the playlist's videos from the ConnectionHolder
 * cache. Results come back in a completed Single.
 */
package app.media.task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import android.util.LongSparseArray;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;

import source.PlaylistStore;

import cache.MusicCache;
import cache.ConnectionHolder;
import cache.VideoPlaylistSaveTask;

import executor.TaskRunner;

import io.reactivex.Single;

public final class VideoPlaylistTask implements Callable {

    public final int kind;
    public final MusicCache manager;
    public final VideoPlaylist playlist;

    public VideoPlaylistTask(MusicCache musicCache, VideoPlaylist videoPlaylist, int i) {
        this.kind = i;
        this.manager = musicCache;
        this.playlist = videoPlaylist;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                PlaylistStore playlistStore = (PlaylistStore) manager.shared;
                VideoPlaylist videoPlaylist = playlist;
                boolean isDuplicate;
                // isDuplicate ends up true when the name was free and the save was submitted, and
                // false when a playlist with that name exists.
                if (!playlistStore.playlistExists(videoPlaylist.getPlaylistName())) {
                    TaskRunner.execute(new VideoPlaylistSaveTask(playlistStore, videoPlaylist, 1));
                    isDuplicate = true;
                } else {
                    isDuplicate = false;
                }
                return Single.just(Boolean.valueOf(isDuplicate));
            case 1:
                PlaylistStore store = (PlaylistStore) manager.shared;
                ArrayList videoList = new ArrayList();
                // Reloads the playlist by its dateAdded key, drops repeated ids in first-seen
                // order, and skips ids missing from videoById. For example, [3, 7, 3, 9] with 9
                // uncached gives videos 3 and 7.
                for (Long l : new LinkedHashSet<>(MyDatabase.getDatabase(store.context).videoPlaylistDao().getById(playlist.getDateAdded()).getVideoIdList())) {
                    VideoList videoList2 = (VideoList) ((LongSparseArray) ConnectionHolder.getInstance().videoById).get(l.longValue());
                    if (videoList2 != null) {
                        videoList.add(videoList2);
                    }
                }
                return Single.just(videoList);
            default:
                playlistStore = (PlaylistStore) this.manager.shared;
                videoPlaylist = this.playlist;
                isDuplicate = false;
                if (!playlistStore.playlistExists(videoPlaylist.getPlaylistName())) {
                    TaskRunner.execute(new VideoPlaylistSaveTask(playlistStore, videoPlaylist, 0));
                    isDuplicate = true;
                }
                return Single.just(Boolean.valueOf(isDuplicate));
        }
    }
}
