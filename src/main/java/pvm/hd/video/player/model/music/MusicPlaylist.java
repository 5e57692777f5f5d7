/*
 * Room entity for a named music playlist, keyed by its creation time, that keeps the ordered ids
 * of its songs; its item type comes from one static view mode shared by every instance.
 */
package pvm.hd.video.player.model.music;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/** A music playlist: row of playlist_music_table; its song ids are stored as JSON (see Converters). */
@Entity(tableName = "playlist_music_table")
public class MusicPlaylist {

    /** 1 = list rows, 2 = grid cells (pref "music_playlist_view_mode"). */
    public static int viewMode = 1;

    @ColumnInfo(name = "_playlist_name")
    public String playlistName;

    @ColumnInfo(name = "_music_id_list")
    public List<Long> musicIdList = new ArrayList<>();

    /**
     * As the primary key, the value must differ between rows.
     */
    @PrimaryKey
    @ColumnInfo(name = "_date_added")
    public long dateAdded;

    public MusicPlaylist() {
    }

    public String getPlaylistName() { return playlistName; }
    public void setPlaylistName(String playlistName) { this.playlistName = playlistName; }
    public List<Long> getMusicIdList() { return musicIdList; }
    public void setMusicIdList(List<Long> musicIdList) { this.musicIdList = musicIdList; }
    public long getDateAdded() { return dateAdded; }
    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }

    /**
     * Returns the static viewMode, so at any moment every playlist reports the same type, and
     * changing viewMode changes them all at once.
     */
    public int getItemType() {
        return viewMode;
    }
}
