/*
 * Holds an artist's id and name with a list of that artist's songs; identity depends on artistId
 * alone.
 */
package pvm.hd.video.player.model.music;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An artist of the device's library with the artist's songs. */
public class MusicArtist {

    public long artistId;
    public String artistName;
    /**
     * Starts as an empty list, not null; the setter replaces the whole list reference.
     */
    public List<MusicList> musicList = new ArrayList<>();

    public long getArtistId() { return artistId; }
    public void setArtistId(long artistId) { this.artistId = artistId; }
    public String getArtistName() { return artistName; }
    public void setArtistName(String artistName) { this.artistName = artistName; }
    public List<MusicList> getMusicList() { return musicList; }
    public void setMusicList(List<MusicList> musicList) { this.musicList = musicList; }

    @Override
    public boolean equals(Object o) {
        // Artists with the same id are equal whatever their names or song lists hold.
        return o instanceof MusicArtist && ((MusicArtist) o).artistId == artistId;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(artistId);
    }
}
