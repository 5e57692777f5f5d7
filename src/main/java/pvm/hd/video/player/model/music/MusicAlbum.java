/*
 * Holds one album's id, name, artist, song count and last year. Two albums count as the same when
 * their albumId matches.
 */
package pvm.hd.video.player.model.music;

import java.util.Objects;

/** An album of the device's library (MediaStore.Audio.Albums). */
public class MusicAlbum {

    public long albumId;
    public String albumName;
    public String artistName;
    public long numberOfSongs;
    public long lastYear;

    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getArtistName() { return artistName; }
    public void setArtistName(String artistName) { this.artistName = artistName; }
    public long getNumberOfSongs() { return numberOfSongs; }
    public void setNumberOfSongs(long numberOfSongs) { this.numberOfSongs = numberOfSongs; }
    public long getLastYear() { return lastYear; }
    public void setLastYear(long lastYear) { this.lastYear = lastYear; }

    @Override
    public boolean equals(Object o) {
        // Only albumId is compared: two objects with the same id but different names or counts are
        // equal, so a set keeps just one of them.
        return o instanceof MusicAlbum && ((MusicAlbum) o).albumId == albumId;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed id, which matches equals because both depend on albumId alone.
        return Objects.hashCode(albumId);
    }
}
