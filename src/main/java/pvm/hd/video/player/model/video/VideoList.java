/*
 * Carries one video's metadata between screens as a Serializable object with no behaviour of its
 * own. The fields are public and also sit behind getters and setters, so either route reaches the
 * same value. Unlike MusicList it defines no equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package pvm.hd.video.player.model.video;

import java.io.Serializable;

/** One video of the device's library (a MediaStore row), or a file of the private folder. */
public class VideoList implements Serializable {

    public long id;
    public String uri;
    public String path;
    public String displayName;
    public long duration;
    public long size;
    /**
     * Resolution is kept as text, not as separate width and height numbers.
     */
    public String resolution;
    public long date;
    public String mimeType;
    public boolean isNew;

    public VideoList() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    /**
     * The boolean follows the JavaBean pattern isNew() and setNew() rather than getIsNew().
     */
    public boolean isNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew = isNew; }
}
