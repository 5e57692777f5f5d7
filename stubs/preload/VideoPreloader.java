/*
 * Stand-in for the Pangle SDK's video preloader state (the ad SDK cannot be had here): the cache file being filled
 * from startOffset, the expected length and the outcome of the request.
 */
package preload;

import java.io.File;
import java.io.RandomAccessFile;

public class VideoPreloader {
    /** Progress checkpoints of one transfer; the stand-in keeps no statistics. */
    public static class Tracker {
        public void Sn() {
        }

        public void Wx() {
        }
    }

    public final Object lock = new Object();
    public final Tracker tracker = new Tracker();
    public File cacheFile;
    public RandomAccessFile output;
    public long startOffset;
    public long totalLength = -1L;
    public boolean successful;
    public boolean finished;

    /** The whole file is cached. */
    public static void finish(VideoPreloader preloader) {
        preloader.finished = true;
    }
}
