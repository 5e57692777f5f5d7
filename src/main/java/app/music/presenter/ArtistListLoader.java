package app.music.presenter;

import app.compat.MultiTypeHandler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import holder.DialogHolder;

import java.util.ArrayList;
import java.util.HashSet;

import pvm.hd.video.player.model.music.MusicArtist;

import app.data.repo.SettingsHolder;

import repository.MusicRepository;

import app.base.presenter.BasePresenter;

public final class ArtistListLoader extends BasePresenter {
    public Context context;
    public SettingsHolder dataSource;

    public final void loadArtists() {
        MusicRepository repository = (MusicRepository) this.dataSource.secondary;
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
                    musicArtist.setMusicList(repository.getSongsByArtist(query.getLong(columnIndexOrThrow)));
                    hashSet.add(musicArtist);
                }
            } catch (Throwable th) {
                th.addSuppressed(th);
            }
            if (query != null) {
                query.close();
            }
        }
        u7.d_2 single = u7.d_2.b(new ArrayList(hashSet)).e(E7.f_2.b);
        v7.e_2 mainThread = v7.b.a();
        DialogHolder observer = new DialogHolder(new MultiTypeHandler(this, 7), 12);
        try {
            single.c(new A7.c_2(observer, mainThread));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw f.b.g(th, "subscribeActual failed", th);
        }
    }

    public ArtistListLoader(Object view, int mode) {
        super(view, mode);
    }
}
