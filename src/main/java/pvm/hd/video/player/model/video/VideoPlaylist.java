package pvm.hd.video.player.model.video;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/** A video playlist: row of playlist_video_table; its video ids are stored as JSON (see Converters). */
@Entity(tableName = "playlist_video_table")
public class VideoPlaylist {

    /** 1 = list rows, 2 = grid cells (pref "video_playlist_view_mode"). */
    public static int viewMode = 1;

    @ColumnInfo(name = "_playlist_name")
    public String playlistName;

    @ColumnInfo(name = "_video_id_list")
    public List<Long> videoIdList = new ArrayList<>();

    /** Creation time; the playlist's key. */
    @PrimaryKey
    @ColumnInfo(name = "_date_added")
    public long dateAdded;

    public VideoPlaylist() {
    }

    public String getPlaylistName() { return playlistName; }
    public void setPlaylistName(String playlistName) { this.playlistName = playlistName; }
    public List<Long> getVideoIdList() { return videoIdList; }
    public void setVideoIdList(List<Long> videoIdList) { this.videoIdList = videoIdList; }
    public long getDateAdded() { return dateAdded; }
    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }
}
