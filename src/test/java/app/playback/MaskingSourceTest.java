/*
 * Tests MaskingSource around a child MediaSource whose timeline arrives only when the test calls
 * the listener passed to prepareSource. A period is requested before the child has a timeline. A
 * one-period timeline of ten seconds is then delivered. The test checks that the held request is
 * created on the child with the child's real period uid and a start clamped inside the duration.
 * Listeners of the wrapper still see the placeholder uid. Releasing the period and calling
 * resetState clear the pending holder and the timelineSet flag.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskingSourceTest {

    /** A child source that reports its timeline only when the test says so. */
    static final class ChildSource implements MediaSource {
        TimelineListener caller;
        PeriodId createdId;
        /**
         * -1 means createPeriod has not been reached; the test checks it stays -1 until the
         * timeline is delivered.
         */
        long createdPositionUs = -1;

        /**
         * No timeline up front, so the wrapper has to wait for the child to report one through
         * prepareSource's listener.
         */
        @Override public Timeline getTimeline() { return null; }
        @Override public MediaItem getManifest() { return MediaItem.fromUri("file:///media/clip.mp4"); }
        @Override public boolean isSingleWindow() { return true; }
        @Override public void prepareSource(TimelineListener caller) { this.caller = caller; }
        @Override public MediaPeriod createPeriod(PeriodId id, Allocator allocator, long startPositionUs) {
            createdId = id;
            createdPositionUs = startPositionUs;
            return null;
        }
        @Override public void releasePeriod(MediaPeriod mediaPeriod) { }
    }

    @Test
    public void aPeriodAskedForBeforeTheChildTimelineGetsTheRealUidAndAClampedStart() {
        ChildSource child = new ChildSource();
        MaskingSource source = new MaskingSource(child, true);
        Timeline[] heard = new Timeline[1];
        source.prepareSource((s, timeline) -> heard[0] = timeline);
        // Lazy: the child is prepared only when the first period is asked for.
        assertSame(null, child.caller);

        // 12,000,000 us is past the ten-second duration delivered later, which is what forces the
        // clamp checked below.
        PeriodHolder holder = source.createPeriod(new PeriodId(SourceTimeline.PLACEHOLDER_UID), null, 12_000_000L);
        assertNotNull(child.caller);
        assertSame(holder, source.pendingPeriodHolder);
        // The child period is not made yet, because the wrapper holds the request until the
        // child's timeline is known.
        assertEquals(-1, child.createdPositionUs);

        Timeline real = new SinglePeriodTimeline(10_000_000L, true, false, false, null, child.getManifest());
        child.caller.onTimelineChanged(child, real);

        // The child period uses the child's real period uid; callers keep seeing the placeholder uid.
        assertEquals(real.getUidOfPeriod(0), child.createdId.periodUid);
        // The start of 12,000,000 us is clamped to the last microsecond of the 10,000,000 us
        // period, 9,999,999.
        assertEquals(9_999_999L, child.createdPositionUs);
        assertSame(source.timeline, heard[0]);
        assertEquals(SourceTimeline.PLACEHOLDER_UID, heard[0].getUidOfPeriod(0));
        assertEquals(0, heard[0].getIndexOfPeriod(SourceTimeline.PLACEHOLDER_UID));
        // timelineSet is true here and is expected to go back to false after resetState.
        assertTrue(source.timelineSet);

        source.releasePeriod(holder);
        assertSame(null, source.pendingPeriodHolder);
        source.resetState();
        assertFalse(source.timelineSet);
    }
}
