/*
 * Wraps one child MediaSource and exposes a SourceTimeline that masks it until the child reports a
 * real timeline. Until then, a placeholder timeline with placeholder window and period uids stands
 * in, and a period requested early is held as a single pending PeriodHolder. prepareSource starts
 * child preparation immediately unless lazy; in the lazy case, the first createPeriod starts it.
 * onSourceInfoRefreshed installs the child's timeline, resolves the pending holder's start
 * position and real uid, and only then creates and possibly prepares the child period.
 * updateMediaPeriodId maps the real period uid back to the placeholder uid.
 */
package app.playback;

import android.util.Pair;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.source.MaskingMediaSource;

import com.google.android.exoplayer2.upstream.Allocator;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class MaskingSource extends BaseSource {
    /**
     * True only when lazy preparation was requested and the child has a single window. In that
     * case preparation waits for the first createPeriod call.
     */
    public final boolean lazy;
    public final MediaSource source;
    public final Period period;
    public final Window window;
    /**
     * The period created before any timeline was set. A later createPeriod made before the
     * timeline arrives replaces it.
     */
    public PeriodHolder pendingPeriodHolder;
    public SourceTimeline timeline;
    /**
     * Becomes true once a real timeline is known. When it is set by the constructor, the uids stay
     * null, so no placeholder substitution ever happens.
     */
    public boolean hasInitialTimeline;
    /**
     * Prevents the child source from being prepared twice.
     */
    public boolean preparing;
    /**
     * Set by the first onSourceInfoRefreshed; from then on, createPeriod creates child periods
     * immediately.
     */
    public boolean timelineSet;

    public MaskingSource(MediaSource mediaSource, boolean useLazyPreparation) {
        source = mediaSource;
        lazy = useLazyPreparation && mediaSource.isSingleWindow();
        window = new Window();
        period = new Period();
        Timeline initialTimeline = mediaSource.getTimeline();
        if (initialTimeline != null) {
            // The child already has a timeline, so it is wrapped with null uids.
            timeline = new SourceTimeline(initialTimeline, null, null);
            hasInitialTimeline = true;
        } else {
            MediaItem mediaItem = mediaSource.getManifest();
            timeline =
                    new SourceTimeline(
                            new MaskingMediaSource.PlaceholderTimeline(mediaItem),
                            Window.SINGLE_WINDOW_UID,
                            SourceTimeline.PLACEHOLDER_UID);
        }
    }

    @Override
    public final Timeline getTimeline() {
        // Returns the child's timeline, not the masking SourceTimeline.
        return source.getTimeline();
    }

    @Override
    public final MediaItem getManifest() {
        return source.getManifest();
    }

    @Override
    public final boolean isSingleWindow() {
        return source.isSingleWindow();
    }

    @Override
    public final void onReleased() {
    }

    @Override
    public final void prepareSource(TimelineListener caller) {
        sourceCaller = caller;
        eventHandler = Util.createHandlerForCurrentLooper(null);
        if (!lazy) {
            preparing = true;
            prepareChildSource(null, source);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        PeriodHolder mediaPeriodHolder = (PeriodHolder) mediaPeriod;
        // A pending holder may not have a child period yet, so only a period that was actually
        // created is released.
        if (mediaPeriodHolder.mediaPeriod != null) {
            mediaPeriodHolder.mediaSource.releasePeriod(mediaPeriodHolder.mediaPeriod);
        }
        if (mediaPeriod == pendingPeriodHolder) {
            pendingPeriodHolder = null;
        }
    }

    @Override
    public final void resetState() {
        // Clearing both flags lets a later prepareSource or createPeriod start child preparation
        // again.
        timelineSet = false;
        preparing = false;
        super.resetState();
    }

    @Override
    public final PeriodId updateMediaPeriodId(ChildId id, PeriodId mediaPeriodId) {
        Object periodUid = mediaPeriodId.periodUid;
        // Only an id carrying the current real period uid is rewritten; all other uids pass
        // through unchanged.
        if (timeline.periodUid != null && timeline.periodUid.equals(periodUid)) {
            periodUid = SourceTimeline.PLACEHOLDER_UID;
        }
        return mediaPeriodId.withPeriodUid(periodUid);
    }

    @Override
    public final long adjustPosition(ChildId id, long positionMs) {
        return positionMs;
    }

    @Override
    public final int adjustWindowIndex(ChildId id, int windowIndex) {
        return windowIndex;
    }

    @Override
    public final void onSourceInfoRefreshed(ChildId id, Timeline newTimeline) {
        PeriodId periodIdForPendingPeriod = null;
        // Once a timeline has been set, only the wrapped timeline is replaced, and the pending
        // start position is re-clamped against it.
        if (timelineSet) {
            timeline = new SourceTimeline(newTimeline, timeline.windowUid, timeline.periodUid);
            if (pendingPeriodHolder != null) {
                adjustPendingStartPosition(pendingPeriodHolder.startPositionUs);
            }
        } else if (newTimeline.isEmpty()) {
            // An empty timeline has no window to resolve, so the existing uids are kept, or the
            // placeholders are used if there was no initial timeline.
            timeline =
                    hasInitialTimeline
                            ? new SourceTimeline(newTimeline, timeline.windowUid, timeline.periodUid)
                            : new SourceTimeline(
                            newTimeline, Window.SINGLE_WINDOW_UID, SourceTimeline.PLACEHOLDER_UID);
        } else {
            Window window = this.window;
            newTimeline.getWindow(0, window);
            long defaultPositionUs = window.durationUs;
            Object windowUid = window.uid;
            long windowPositionUs = defaultPositionUs;
            if (pendingPeriodHolder != null) {
                timeline.getPeriodByUid(pendingPeriodHolder.id.periodUid, period);
                // Example: a pending period at positionInWindowUs 0 that requested 5,000,000 gives
                // windowPositionUs 5,000,000, which getPeriodPositionUs then maps into the new
                // timeline.
                windowPositionUs = period.positionInWindowUs + pendingPeriodHolder.requestedPositionUs;
                timeline.getWindow(0, window, 0L);
                // Keep the new default position when the pending period asked for the old default.
                if (windowPositionUs == window.durationUs) {
                    windowPositionUs = defaultPositionUs;
                }
            }
            Pair periodPositionUs =
                    newTimeline.getPeriodPositionUs(window, period, 0, windowPositionUs);
            Object periodUid = periodPositionUs.first;
            long defaultPositionProjectionUs = (Long) periodPositionUs.second;
            // Real uids from the new timeline are adopted only when no timeline existed before.
            timeline =
                    hasInitialTimeline
                            ? new SourceTimeline(newTimeline, timeline.windowUid, timeline.periodUid)
                            : new SourceTimeline(newTimeline, windowUid, periodUid);
            if (pendingPeriodHolder != null) {
                adjustPendingStartPosition(defaultPositionProjectionUs);
                PeriodId pendingPeriodId = pendingPeriodHolder.id;
                Object periodUid2 = pendingPeriodId.periodUid;
                // The pending id swaps the placeholder uid for the real one, using the same
                // mapping as createPeriod.
                if (timeline.periodUid != null && periodUid2.equals(SourceTimeline.PLACEHOLDER_UID)) {
                    periodUid2 = timeline.periodUid;
                }
                periodIdForPendingPeriod = pendingPeriodId.withPeriodUid(periodUid2);
            }
        }

        hasInitialTimeline = true;
        timelineSet = true;
        refreshSourceInfo(timeline);
        if (periodIdForPendingPeriod != null) {
            // The child period is created only at this point, after refreshSourceInfo has
            // published the new timeline.
            long positionUs =
                    pendingPeriodHolder.startPositionUs != -9223372036854775807L
                            ? pendingPeriodHolder.startPositionUs
                            : pendingPeriodHolder.requestedPositionUs;
            pendingPeriodHolder.mediaPeriod =
                    pendingPeriodHolder.mediaSource.createPeriod(
                            periodIdForPendingPeriod, pendingPeriodHolder.allocator, positionUs);
            // prepare is forwarded only if the holder already has a callback.
            if (pendingPeriodHolder.callback != null) {
                pendingPeriodHolder.mediaPeriod.prepare(pendingPeriodHolder, positionUs);
            }
        }
    }

    @Override
    public final PeriodHolder createPeriod(
            PeriodId id, Allocator allocator, long startPositionUs) {
        PeriodHolder mediaPeriod =
                new PeriodHolder(id, allocator, startPositionUs);
        // The holder must be fresh, with no child source attached yet.
        Assertions.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = source;
        if (timelineSet) {
            Object periodUid = id.periodUid;
            // After the timeline is set, a placeholder uid is rewritten to the real uid and the
            // child period is created immediately.
            if (timeline.periodUid != null && periodUid.equals(SourceTimeline.PLACEHOLDER_UID)) {
                periodUid = timeline.periodUid;
            }
            id = id.withPeriodUid(periodUid);
            long requestedPositionUs = mediaPeriod.startPositionUs != -9223372036854775807L
                    ? mediaPeriod.startPositionUs
                    : startPositionUs;
            mediaPeriod.mediaPeriod = mediaPeriod.mediaSource.createPeriod(id, allocator, requestedPositionUs);
            if (mediaPeriod.callback != null) {
                mediaPeriod.mediaPeriod.prepare(mediaPeriod, requestedPositionUs);
            }
        } else {
            // Before the timeline is set, the holder waits as the single pending period, and child
            // preparation starts if it has not started already, as in the lazy case.
            pendingPeriodHolder = mediaPeriod;
            if (!preparing) {
                preparing = true;
                prepareChildSource(null, source);
            }
        }
        return mediaPeriod;
    }

    /**
     * Clamps a start position against the pending period's duration in the current timeline and
     * stores the result on the holder. If the current timeline does not contain the holder's
     * period uid, the holder is left unchanged.
     */
    public final void adjustPendingStartPosition(long presentationStartTimeMs) {
        PeriodHolder holder = pendingPeriodHolder;
        int periodIndex = timeline.getIndexOfPeriod(holder.id.periodUid);
        if (periodIndex == -1) {
            return;
        }
        timeline.getPeriod(periodIndex, period, false);
        long newPresentationStartTimeMs = presentationStartTimeMs;
        long durationUs = period.durationUs;
        // Clamp the start position to just before the end of a period with known duration.
        if (durationUs != -9223372036854775807L && newPresentationStartTimeMs >= durationUs) {
            // Example: a duration of 10,000,000 with a start of 12,000,000 gives 9,999,999. A zero
            // duration gives 0 because of max.
            newPresentationStartTimeMs = Math.max(0L, durationUs - 1L);
        }
        holder.startPositionUs = newPresentationStartTimeMs;
    }
}
