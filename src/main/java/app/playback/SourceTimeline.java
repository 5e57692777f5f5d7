package app.playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.util.Util;

/**
 * A child's timeline as MaskingSource shows it: the child's window uid and period uid read as the placeholder
 * uids that callers were given before the child's first timeline (null: nothing replaced).
 */
public final class SourceTimeline extends ForwardingTimeline {
    /** The period uid of ExoPlayer's placeholder timeline. */
    public static final Object PLACEHOLDER_UID = new MaskingMediaSource.PlaceholderTimeline(MediaItem.EMPTY).getUidOfPeriod(0);

    public final Object windowUid;
    public final Object periodUid;

    public SourceTimeline(Timeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (Util.areEqual(window.uid, windowUid)) {
            window.uid = Window.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        if (setIds && Util.areEqual(period.uid, periodUid)) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && periodUid != null ? periodUid : uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return Util.areEqual(uid, periodUid) ? PLACEHOLDER_UID : uid;
    }
}
