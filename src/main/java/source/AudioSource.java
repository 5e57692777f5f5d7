package source;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import cache.MusicCache;
import pvm.hd.video.player.model.music.MusicList;

/** Where the song scan reads MediaStore from; also the songs of one artist. */
public final class AudioSource {

    public final Context context;

    public AudioSource(Context context) {
        this.context = context;
    }

    /** The scanned songs whose artist has the given MediaStore id. */
    public ArrayList<MusicList> getSongsByArtist(long artistId) {
        ArrayList<MusicList> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "artist_id=?", new String[]{String.valueOf(artistId)}, null);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                MusicList song = MusicCache.getInstance().getMusic(cursor.getLong(0));
                if (song != null) {
                    songs.add(song);
                }
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
