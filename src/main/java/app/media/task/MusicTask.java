/*
 * Runs one of four media-loading jobs chosen by kind, and returns each result wrapped in an
 * already-completed Single. Kind 2 scans the device's audio, first the MediaStore audio rows and
 * then the .mp3/.ac3 rows of the Files table, and replaces the MusicCache singleton's id map and
 * set. Kinds 0, 1 and any other value look ids up in that cache to prune playlists, play history
 * and favorites. They drop every id the cache lacks, so they rely on a kind 2 scan having filled
 * it first. All the work is blocking database or content-resolver access done inside call(), so
 * the caller picks the thread.
 */
package app.media.task;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dao.DatabaseDao;

import androidx.room.util.CursorUtil;

import provider.DbProvider;

import repository.MusicRepository;

import app.data.repo.SettingsHolder;

import io.reactivex.Single;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.data.database.MyDatabase_Impl;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.MediaUtil;

import cache.MusicCache;

/**
 * Each call() returns a Single. kind picks the job, and holder supplies either a DbProvider
 * through tertiary or a MusicRepository through secondary, depending on the kind.
 */
public final class MusicTask implements Callable {

    /**
     * 0 is playlists, 1 is history, 2 is the device scan, and any other value is favorites.
     */
    public final int kind;
    public final SettingsHolder holder;

    public MusicTask(SettingsHolder obj, int i) {
        this.kind = i;
        this.holder = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Reads every stored music playlist and trims its id list to ids the cache knows,
                // keeping their order. For example, ids [5, 9, 12] with 9 missing from the cache
                // become [5, 12].
                SettingsHolder settingsHolder = (SettingsHolder) this.holder;
                Context context = ((DbProvider) settingsHolder.tertiary).context;
                MyDatabase mediaDatabase = MyDatabase.getDatabase(context);
                List<MusicPlaylist> all = mediaDatabase.musicPlaylistDao().getAll();
                for (MusicPlaylist musicPlaylist : all) {
                    List<Long> musicIdList = musicPlaylist.getMusicIdList();
                    ArrayList arrayList2 = new ArrayList();
                    for (Long l : musicIdList) {
                        MusicList music = MusicCache.getInstance().getMusic(l);
                        if (music != null) {
                            arrayList2.add(l);
                        }
                    }
                    // Only the returned objects change; no DAO update is made here, so the stored
                    // playlist keeps its original ids.
                    musicPlaylist.setMusicIdList(arrayList2);
                }
                return Single.just(all);
            case 1:
                // Builds the play history newest first and attaches the cached track to each
                // entry.
                DbProvider historyProvider = (DbProvider) ((SettingsHolder) this.holder).tertiary;
                ArrayList historyList = new ArrayList();
                Context historyContext = historyProvider.context;
                DatabaseDao historyDao = MyDatabase.getDatabase(historyContext).musicHistoryDao();
                RoomSQLiteQuery historyQuery = RoomSQLiteQuery.acquire("SELECT * from history_music_table ORDER BY _date_added DESC", 0);
                RoomDatabase historyDatabase = historyDao.database;
                // Room guard that throws if this blocking query would run inside a suspending
                // transaction.
                historyDatabase.assertNotSuspendingTransaction();
                Cursor historyCursor = historyDatabase.query(historyQuery);
                ArrayList<MusicHistory> histories;
                try {
                    int musicIdColumn = CursorUtil.getColumnIndexOrThrow(historyCursor, "_music_id");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(historyCursor, "_current_position");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(historyCursor, "_date_added");
                    // Presized from the row count so the list doesn't grow while it fills.
                    histories = new ArrayList<>(historyCursor.getCount());
                    while (historyCursor.moveToNext()) {
                        MusicHistory history = new MusicHistory();
                        history.setId(historyCursor.getLong(musicIdColumn));
                        history.setCurrentPosition(historyCursor.getLong(positionColumn));
                        history.setDateAdded(historyCursor.getLong(dateColumn));
                        histories.add(history);
                    }
                } finally {
                    historyCursor.close();
                    historyQuery.release();
                }
                // Entries whose track is cached are kept in date order. For the rest, deleteById
                // gets the _music_id value read above.
                for (MusicHistory history : histories) {
                    MusicList cachedMusic = MusicCache.getInstance().getMusic(history.getId());
                    if (cachedMusic != null) {
                        history.setMusic(cachedMusic);
                        historyList.add(history);
                        continue;
                    }
                    // Drop history entries whose track is no longer on the device
                    MyDatabase.getDatabase(historyContext).musicHistoryDao().deleteById(history.getId());
                }
                return Single.just(historyList);
            case 2:
                // Full audio scan: MediaStore audio rows first, then Files rows the first pass
                // didn't return. Both are merged into a fresh id map and set that replace
                // MusicCache's contents.
                MusicRepository audioSource = (MusicRepository) ((SettingsHolder) this.holder).secondary;
                LongSparseArray longSparseArray = new LongSparseArray();
                Set musicSet = new HashSet();
                String[] strArr = new String[]{"album_id", "_id", "_display_name", "artist", "album", "_data", "duration", "date_added", "_size"};
                // From API 29 the volume-specific content URI is queried; older releases use the
                // fixed external constant.
                Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Context context2 = audioSource.context;
                // With no selection and no sort order, every audio row comes back in the
                // provider's default order.
                Cursor query = context2.getContentResolver().query(contentUri, strArr, null, null, null);

                if (query != null) {
                    try {
                        int columnIndexOrThrow = query.getColumnIndexOrThrow("album_id");
                        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_display_name");
                        int columnIndexOrThrow4 = query.getColumnIndexOrThrow("artist");
                        int columnIndexOrThrow5 = query.getColumnIndexOrThrow("album");
                        int columnIndexOrThrow6 = query.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow7 = query.getColumnIndexOrThrow("duration");
                        int columnIndexOrThrow8 = query.getColumnIndexOrThrow("date_added");
                        int columnIndexOrThrow9 = query.getColumnIndexOrThrow("_size");
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow);
                            MusicList music2 = new MusicList();
                            long j2 = query.getLong(columnIndexOrThrow2);
                            music2.setId(j2);
                            // The playable URI is always the external audio URI plus the row id,
                            // whichever URI was queried.
                            music2.setUri(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j2).toString());
                            music2.setPath(query.getString(columnIndexOrThrow6));
                            music2.setDisplayName(query.getString(columnIndexOrThrow3));
                            music2.setArtist(query.getString(columnIndexOrThrow4));
                            music2.setAlbum(query.getString(columnIndexOrThrow5));
                            music2.setDuration(query.getLong(columnIndexOrThrow7));
                            music2.setDate(query.getLong(columnIndexOrThrow8));
                            music2.setSize(query.getLong(columnIndexOrThrow9));
                            music2.setAlbumId(j);
                            music2.setAlbumArtUri(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), j));
                            musicSet.add(music2);
                            // Lookups elsewhere go through this id map; a later row with the same
                            // id replaces the earlier one in the map.
                            longSparseArray.put(music2.getId(), music2);
                        }
                    } catch (Throwable th) {
                        // Closes the cursor before rethrowing so a failed column lookup doesn't
                        // leave it open; the normal close comes after the loop.
                        query.close();
                        throw th;
                    }
                }
                if (query != null) {
                    query.close();
                }
                Set<MusicList> fileSet = new HashSet();
                Uri contentUri2 = MediaStore.Files.getContentUri("external");
                // Only paths ending in .mp3 or .ac3 are taken from the Files table, highest id
                // first.
                String str = "_data LIKE '%.mp3' OR _data LIKE '%.ac3'";
                String[] strArr2 = new String[] {"_id", "_display_name", "_data", "date_added", "_size"};
                Cursor query2 = context2.getContentResolver().query(contentUri2, strArr2, str, null, "_id DESC");
                if (query2 != null) {
                    try {
                        int columnIndexOrThrow10 = query2.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow11 = query2.getColumnIndexOrThrow("_display_name");
                        int columnIndexOrThrow12 = query2.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow13 = query2.getColumnIndexOrThrow("date_added");
                        int columnIndexOrThrow14 = query2.getColumnIndexOrThrow("_size");
                        // One retriever is reused for every file and released in the finally
                        // below, even if the loop throws.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                        while (query2.moveToNext()) {
                            String string = query2.getString(columnIndexOrThrow12);
                            MusicList music3 = new MusicList();
                            music3.setId(query2.getLong(columnIndexOrThrow10));
                            music3.setPath(string);
                            music3.setDisplayName(query2.getString(columnIndexOrThrow11));
                            music3.setDate(query2.getLong(columnIndexOrThrow13));
                            music3.setSize(query2.getLong(columnIndexOrThrow14));
                            // Duration is read first. If that metadata is missing, parseLong
                            // throws, the catch swallows it, and album and artist stay unset too.
                            // An unreadable file likewise leaves all three at their defaults.
                            try {
                                mediaMetadataRetriever.setDataSource(string);
                                music3.setDuration(Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                                music3.setAlbum(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
                                music3.setArtist(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                            } catch (Exception unused) {
                            }
                            fileSet.add(music3);
                        }
                        } finally {
                            mediaMetadataRetriever.release();
                        }
                    } catch (Throwable th) {
                        query2.close();
                        // Closes the cursor and rethrows the failure wrapped in a
                        // RuntimeException, while the audio pass rethrows the original.
                        throw new RuntimeException(th);
                    }
                }

                if (query2 != null) {
                    query2.close();
                }

                // Merges file rows into the audio results by id only. A file whose _id is already
                // in the map is skipped, so the MediaStore audio row wins.
                ArrayList<MusicList> newMusicList = new ArrayList<>(fileSet);
                for (MusicList music4 : newMusicList){
                    if (longSparseArray.get(music4.getId()) == null) {
                        musicSet.add(music4);
                        longSparseArray.put(music4.getId(), music4);
                    }
                }

                // Both cache fields are pointed at the new objects rather than updated in place.
                MusicCache musicCache = MusicCache.getInstance();
                musicCache.musicById = longSparseArray;
                musicCache.shared = musicSet;  // Sét danh sách mới vào MusicCache

                // The list is built from the HashSet, so its order is the set's iteration order,
                // not scan order.
                return Single.just(new ArrayList<>(musicSet));
            default:
                // Favorites keep only ids the cache still holds, and that set is saved back. If
                // the cache is empty, every favorite is dropped and an empty set is saved.
                ArrayList<MusicList> musicLists = new ArrayList();
                HashSet<Long> validFavoriteIds = new HashSet();
                Set<Long> favoriteIds = MediaUtil.getFavoriteMusicIds();
                for (Long id : favoriteIds) {
                    MusicList music = MusicCache.getInstance().getMusic(id);
                    if (music != null){
                        musicLists.add(music);
                        validFavoriteIds.add(id);
                    }
                }
                MediaUtil.saveFavoriteMusicIds(validFavoriteIds);
                return Single.just(musicLists);
        }
    }
}
