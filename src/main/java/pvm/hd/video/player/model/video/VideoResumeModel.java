/*
 * Holds one saved stopping point for a video, identified by its path, along with the video's
 * duration.
 */
package pvm.hd.video.player.model.video;

/** A row of VideoResumeTable: where playback of a video stopped. */
public class VideoResumeModel {

    public int id;
    public String videoPath;
    /**
     * The position where playback stopped; compared with duration it shows how far through the
     * video playback got.
     */
    public long time;
    public long duration;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
