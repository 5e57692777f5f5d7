/*
 * Groups videos under a folder name and derives the folder's total size and its directory path
 * from that list.
 */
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

    /** The bytes of the folder's videos. */
    public long getSize() {
        // Summed as a long; an empty folder gives 0.
        long size = 0;
        for (VideoList video : videoList) {
            size += video.getSize();
        }
        return size;
    }

    /** The folder's path, from its first video. */
    public String getPath() {
        // An empty folder has no video to take a path from.
        if (videoList.isEmpty()) {
            return "";
        }
        // Only the first video is read, so the others are taken to share its directory; a bare
        // file name has no parent, and that null gives the empty-string fallback.
        java.io.File parent = new java.io.File(videoList.get(0).getPath()).getParentFile();
        return parent == null ? "" : parent.getPath();
    }
}
