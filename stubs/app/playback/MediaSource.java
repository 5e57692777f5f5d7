/*
 * The media source type of app.playback's ExoPlayer fragments (ExoPlayer's own MediaSource has other members): a
 * source reports its timeline and media item, is prepared with a listener that hears its timelines, and makes and
 * releases the periods that play it.
 */
package app.playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;

public interface MediaSource {
    /** The timeline known before preparation, or null. */
    Timeline getTimeline();

    MediaItem getManifest();

    boolean isSingleWindow();

    void prepareSource(TimelineListener caller);

    MediaPeriod createPeriod(PeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);
}
