package app.playback;

import android.os.Handler;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.ArrayList;
import java.util.List;

/**
 * A media source built on child sources: it prepares each child with a listener that hands the child's timelines
 * to onSourceInfoRefreshed, and passes its own timeline on to the caller that prepared it.
 */
public abstract class BaseSource implements MediaSource {
    public TimelineListener sourceCaller;
    public Handler eventHandler;
    public Timeline sourceTimeline;
    public final List<MediaSource> children = new ArrayList<>();

    public abstract void onReleased();

    public abstract PeriodId updateMediaPeriodId(ChildId id, PeriodId mediaPeriodId);

    public abstract long adjustPosition(ChildId id, long positionMs);

    public abstract int adjustWindowIndex(ChildId id, int windowIndex);

    public abstract void onSourceInfoRefreshed(ChildId id, Timeline newTimeline);

    @Override
    public abstract MediaPeriod createPeriod(PeriodId id, Allocator allocator, long startPositionUs);

    /** Prepares a child; each timeline it reports comes back through onSourceInfoRefreshed with its id. */
    public void prepareChildSource(ChildId id, MediaSource child) {
        children.add(child);
        child.prepareSource((source, timeline) -> onSourceInfoRefreshed(id, timeline));
    }

    /** Keeps the source's new timeline and tells the caller that prepared it. */
    public void refreshSourceInfo(Timeline timeline) {
        sourceTimeline = timeline;
        if (sourceCaller != null) {
            sourceCaller.onTimelineChanged(this, timeline);
        }
    }

    /** Forgets the children, the caller and the timeline, as before the first preparation. */
    public void resetState() {
        children.clear();
        sourceTimeline = null;
        sourceCaller = null;
        eventHandler = null;
        onReleased();
    }
}
