/*
 * Reads every album row from the device media store into MusicAlbum objects and hands the list to
 * the view layer through an Rx Single. The cursor is read synchronously on the calling thread
 * before the Single exists. Only the Single's subscription is moved to the I/O scheduler, and the
 * result observer is given the main-thread scheduler. Rows stay in the query's album-name order
 * because they are gathered in a LinkedHashSet.
 */
package app.music.presenter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import pvm.hd.video.player.model.music.MusicAlbum;

import app.data.repo.SettingsHolder;

import app.dispatch2.ActivityResultCallback;
import media.PlaylistRefreshTask;

import views.BaseView;



import repository.MusicRepository;

import app.base.presenter.BasePresenter;

public final class AlbumListLoader extends BasePresenter {
    public final Context context;
    /**
     * Its secondary member must be a MusicRepository, because loadAlbums casts it and the cast
     * throws ClassCastException for any other type.
     */
    public final SettingsHolder dataSource;

    public AlbumListLoader(Context context, BaseView baseView, SettingsHolder settingsHolder) {
        super(baseView, 0);
        this.context = context;
        this.dataSource = settingsHolder;
    }

    public final void loadAlbums() {
        MusicRepository repository = (MusicRepository) this.dataSource.secondary;
        // An insertion-ordered set keeps the "album ASC" order while dropping rows that compare
        // equal under MusicAlbum's equals and hashCode.
        HashSet<MusicAlbum> hashSet = new LinkedHashSet<>();
        // API 29 and later address the external volume by name, and older releases use the fixed
        // constant.
        Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Albums.getContentUri("external") : MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        String[] strArr = new String[]{"_id", "album", "artist", "numsongs", "maxyear"};
        // The query uses the repository's context, not this presenter's context field.
        Context context = repository.context;
        Cursor query = context.getContentResolver().query(contentUri, strArr, null, null, "album ASC");
        if (query != null) {
            try {
                // Column indexes are looked up once before the loop, and a missing column throws
                // here, which the catch below logs, leaving the set empty.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("album");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("artist");
                int columnIndexOrThrow4 = query.getColumnIndexOrThrow("numsongs");
                int columnIndexOrThrow5 = query.getColumnIndexOrThrow("maxyear");
                while (query.moveToNext()) {
                    MusicAlbum musicAlbum = new MusicAlbum();
                    musicAlbum.setAlbumId(query.getLong(columnIndexOrThrow));
                    musicAlbum.setAlbumName(query.getString(columnIndexOrThrow2));
                    musicAlbum.setArtistName(query.getString(columnIndexOrThrow3));
                    musicAlbum.setNumberOfSongs(query.getLong(columnIndexOrThrow4));
                    musicAlbum.setLastYear(query.getLong(columnIndexOrThrow5));
                    hashSet.add(musicAlbum);
                }
            } catch (Throwable th) {
                Log.e("AlbumListLoader", "Failed to read albums", th);
            }
            if (query != null) {
                query.close();
            }
        }
        // The list is already complete, so subscribeOn only moves delivery off the caller; when
        // the cursor is null an empty list is emitted.
        Single single = Single.just(new ArrayList(hashSet)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        PlaylistRefreshTask observer = new PlaylistRefreshTask(new ActivityResultCallback(this, 6), 14);
        // Mirrors RxJava's subscribe contract: NullPointerExceptions pass through unchanged, and
        // any other throwable is wrapped in one with the original as its cause.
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
}
