/*
 * Lists every artist in the device media store, attaches each artist's songs from MusicRepository,
 * and passes the result to the view through an Rx Single. All cursor reading and the per-artist
 * song lookups happen synchronously on the calling thread before the Single is built. The Single
 * then subscribes on the I/O scheduler, and its observer receives the main-thread scheduler.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;

import app.compat.MultiTypeHandler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import media.PlaylistRefreshTask;

import java.util.ArrayList;
import java.util.HashSet;

import pvm.hd.video.player.model.music.MusicArtist;

import app.data.repo.SettingsHolder;

import repository.MusicRepository;

import app.base.presenter.BasePresenter;

public final class ArtistListLoader extends BasePresenter {
    public Context context;
    /**
     * Must be assigned before loadArtists runs, and its secondary member must be a MusicRepository
     * or the cast fails.
     */
    public SettingsHolder dataSource;

    public final void loadArtists() {
        MusicRepository repository = (MusicRepository) this.dataSource.secondary;
        // A plain HashSet, so the emitted order is unspecified; the query passes no sort order
        // either.
        HashSet<MusicArtist> hashSet = new HashSet();
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        String[] strArr = new String[]{"_id", "artist"};
        Context context = repository.context;
        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("artist");
                while (query.moveToNext()) {
                    MusicArtist musicArtist = new MusicArtist();
                    musicArtist.setArtistId(query.getLong(columnIndexOrThrow));
                    musicArtist.setArtistName(query.getString(columnIndexOrThrow2));
                    // Runs a further repository lookup for each artist row, so the cost grows with
                    // the number of artists.
                    musicArtist.setMusicList(repository.getSongsByArtist(query.getLong(columnIndexOrThrow)));
                    hashSet.add(musicArtist);
                }
            } catch (Throwable th) {
                Log.e("ArtistListLoader", "Failed to read artists", th);
            }
            if (query != null) {
                query.close();
            }
        }
        Single single = Single.just(new ArrayList(hashSet)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(new MultiTypeHandler(this, 7), 12);
        // NullPointerExceptions from subscribe pass through, and other throwables are wrapped in
        // one with the original as cause.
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

    public ArtistListLoader(Object view, int mode) {
        super(view, mode);
    }
}
