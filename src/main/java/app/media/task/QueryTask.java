/*
 * Runs a music-playlist job or a boolean Room query, chosen by kind. Kind 0 loads a stored
 * playlist's tracks from MusicCache. Kinds 1 and 2 submit a PlaylistSaveTask, in mode 0 or 1, when
 * the playlist's name is free. Any other kind runs the RoomSQLiteQuery in second against the DAO
 * in first. Kinds 0 to 2 wrap their result in a Single, but the query kind returns a plain
 * Boolean.
 */
package app.media.task;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import dao.DatabaseDao;

import app.data.repo.SettingsHolder;

import executor.TaskRunner;

import io.reactivex.Single;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;

import provider.DbProvider;

import cache.MusicCache;
import cache.PlaylistSaveTask;

public final class QueryTask implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;

    public QueryTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DbProvider dbProvider = (DbProvider) ((SettingsHolder) this.first).tertiary;
                MusicPlaylist playlist = (MusicPlaylist) this.second;
                ArrayList<MusicList> musicList = new ArrayList();
                // The playlist is fetched again by its dateAdded value. The LinkedHashSet drops
                // repeated ids while keeping first-seen order. For example, [4, 8, 4, 2] with 2
                // uncached yields tracks 4 and 8.
                for (Long id : new LinkedHashSet<>(MyDatabase.getDatabase(dbProvider.context).musicPlaylistDao().getById(playlist.getDateAdded()).getMusicIdList())) {
                    MusicList music = MusicCache.getInstance().getMusic(id);
                    if (music != null) {
                        musicList.add(music);
                    }
                }
                return Single.just(musicList);
            case 1:
                DbProvider dbProvider2 = (DbProvider) ((SettingsHolder) this.first).tertiary;
                MusicPlaylist playlist2 = (MusicPlaylist) this.second;
                boolean created = false;
                if (!dbProvider2.playlistExists(playlist2.getPlaylistName())) {
                    TaskRunner.execute(new PlaylistSaveTask(dbProvider2, playlist2, 0));
                    created = true;
                }
                return Single.just(Boolean.valueOf(created));
            case 2:
                DbProvider dbProvider3 = (DbProvider) ((SettingsHolder) this.first).tertiary;
                MusicPlaylist playlist3 = (MusicPlaylist) this.second;
                boolean created2 = false;
                if (!dbProvider3.playlistExists(playlist3.getPlaylistName())) {
                    TaskRunner.execute(new PlaylistSaveTask(dbProvider3, playlist3, 1));
                    created2 = true;
                }
                return Single.just(Boolean.valueOf(created2));
            default:
                Cursor cursor = ((DatabaseDao) this.first).database.query((RoomSQLiteQuery) this.second);
                try {
                    boolean result = false;
                    // Reads column 0 of the first row: an empty result gives false, and any
                    // non-zero int gives true.
                    if (cursor.moveToFirst()) {
                        result = cursor.getInt(0) != 0;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 3 hands its pooled query back to Room when the task is garbage collected, since
        // call() only closes the cursor.
        if (kind == 3) {
            ((RoomSQLiteQuery) second).release();
        } else {
            super.finalize();
        }
    }

}
