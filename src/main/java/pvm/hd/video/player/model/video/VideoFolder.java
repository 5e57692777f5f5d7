package pvm.hd.video.player.model.video;

import java.util.ArrayList;
import java.util.List;

/** A folder (MediaStore bucket) that holds videos. */
public class VideoFolder {

    public String folderName;
    public List<VideoList> videoList = new ArrayList<>();

    public VideoFolder() {
    }

    public String getFolderName() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public List<VideoList> getVideoList() { return videoList; }
    public void setVideoList(List<VideoList> videoList) { this.videoList = videoList; }
}
