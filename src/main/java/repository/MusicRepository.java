/*
 * Queries the device's audio media store for the songs of one artist and turns each row into a
 * MusicList. Each song's playable URI and album-art URI are built from the row's ids. The context
 * field has to be assigned before getSongsByArtist is called, because the query reads it directly.
 */
package repository;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.model.music.MusicList;

/**
 * The songs of the device's media store (SettingsHolder(context).secondary): the context that the music loaders
 * query with, and the songs of one artist for the artists tab.
 */
public final class MusicRepository {

    /**
     * Must be set before getSongsByArtist runs, since it supplies the content resolver; calling
     * the method while this is null throws NullPointerException.
     */
    public Context context;

    public List<MusicList> getSongsByArtist(long artistId) {
        List<MusicList> songs = new ArrayList<>();
        // Only these columns are fetched, and getColumnIndexOrThrow below throws
        // IllegalArgumentException for any column missing here, so a new setter needs its column
        // added to this projection.
        String[] projection = new String[]{"album_id", "_id", "_display_name", "artist", "album", "_data", "duration", "date_added", "_size"};
        // Filters by artist_id with a bound argument rather than string concatenation; the null
        // sort order leaves row order to the provider.
        Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                "artist_id = ?", new String[]{String.valueOf(artistId)}, null);
        // ContentResolver.query can return null, and then the empty list is returned, the same
        // result as an artist with no songs.
        if (query == null) {
            return songs;
        }
        try {
            while (query.moveToNext()) {
                MusicList music = new MusicList();
                long id = query.getLong(query.getColumnIndexOrThrow("_id"));
                music.setId(id);
                // The playable URI is the external audio collection URI with the row id appended;
                // for example, id 57 gives that collection URI ending in /57.
                music.setUri(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString());
                music.setPath(query.getString(query.getColumnIndexOrThrow("_data")));
                music.setDisplayName(query.getString(query.getColumnIndexOrThrow("_display_name")));
                music.setArtist(query.getString(query.getColumnIndexOrThrow("artist")));
                music.setAlbum(query.getString(query.getColumnIndexOrThrow("album")));
                music.setDuration(query.getLong(query.getColumnIndexOrThrow("duration")));
                music.setDate(query.getLong(query.getColumnIndexOrThrow("date_added")));
                music.setSize(query.getLong(query.getColumnIndexOrThrow("_size")));
                // Album art is addressed by the row's album_id under the albumart path, so songs
                // of one album share the same art URI.
                music.setAlbumArtUri(ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"),
                        query.getLong(query.getColumnIndexOrThrow("album_id"))));
                songs.add(music);
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws partway
            // through the loop.
            query.close();
        }
        return songs;
    }
}
