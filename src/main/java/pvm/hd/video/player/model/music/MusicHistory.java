/*
 * Room stores one row per music id, since _music_id is the primary key. The current position and
 * date added are kept for that song.
 */
package pvm.hd.video.player.model.music;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A played song: row of history_music_table. */
@Entity(tableName = "history_music_table")
public class MusicHistory {

    @PrimaryKey
    @ColumnInfo(name = "_music_id")
    public long id;

    @ColumnInfo(name = "_current_position")
    public long currentPosition;

    @ColumnInfo(name = "_date_added")
    public long dateAdded;

    @Ignore
    public MusicList music;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(long currentPosition) { this.currentPosition = currentPosition; }
    public long getDateAdded() { return dateAdded; }
    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }
    public MusicList getMusics() { return music; }
    public void setMusic(MusicList music) { this.music = music; }
}
