/*
 * Holds one audio track as a Serializable set of fields that other code fills through setters and
 * passes along in Intent extras. Album art is stored as a String and converted to and from
 * android.net.Uri only at its two accessors. Two tracks are equal when both id and path match, so
 * tracks that share the id -1 are told apart only by their path.
 */
package pvm.hd.video.player.model.music;

import android.net.Uri;

import java.io.Serializable;
import java.util.Objects;

/**
 * One audio track: a song of the device's library, or a single file played as audio (id -1).
 */
public class MusicList implements Serializable {

    /**
     * Library row id; equals and hashCode combine it with path.
     */
    public long id;
    public String uri;
    public String path;
    public String displayName;
    public String artist;
    public String album;
    public long albumId;
    public long duration;
    public long date;
    public long size;
    /** Kept as text: a Uri is not Serializable and the track travels in Intent extras. */
    public String albumArtUri;

    public MusicList() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getAlbum() { return album; }
    public void setAlbum(String album) { this.album = album; }
    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }

    public Uri getAlbumArtUri() {
        // A null field stays null instead of being parsed; a non-null string is parsed anew on
        // every call.
        return albumArtUri == null ? null : Uri.parse(albumArtUri);
    }

    public void setAlbumArtUri(Uri albumArtUri) {
        this.albumArtUri = albumArtUri == null ? null : albumArtUri.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicList)) return false;
        MusicList other = (MusicList) o;
        // Every other field is ignored here, so two objects with the same id and path but
        // different names or artists are equal; Objects.equals counts two null paths as equal.
        return id == other.id && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal tracks share a hash, as
        // HashSet and HashMap lookups require.
        return Objects.hash(id, path);
    }
}
