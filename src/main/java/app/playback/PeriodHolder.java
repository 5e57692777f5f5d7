/*
 * Stands in for a media period until the real child period is attached. It records the request
 * (id, allocator, requested position), and once mediaPeriod is set, prepare forwards to the child
 * with this holder as its callback, so the child's prepared and continue-loading events are raised
 * again to the outer callback with the holder as the period. A start position override, when set,
 * replaces the requested position for prepare and for the first selectTracks at that position, and
 * is then cleared. Most calls dereference mediaPeriod directly and need it set; prepare,
 * maybeThrowPrepareError, continueLoading and isLoading accept a null child.
 */
package app.playback;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * The period that MaskingSource hands out before its child period exists: it keeps the request (id, allocator,
 * position), takes the child period once the source sets it, and passes every call on to it. startPositionUs is an
 * override of the requested position (unset: -9223372036854775807).
 */
public final class PeriodHolder implements MediaPeriod, PeriodCallback {
    public final PeriodId id;
    public final Allocator allocator;
    public final long requestedPositionUs;
    public long startPositionUs = -9223372036854775807L;
    public MediaSource mediaSource;
    public MediaPeriod mediaPeriod;
    public PeriodCallback callback;

    public PeriodHolder(PeriodId id, Allocator allocator, long requestedPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.requestedPositionUs = requestedPositionUs;
    }

    /**
     * Example: requested 0 and startPositionUs 5000000 give 5000000; with startPositionUs unset
     * the result is 0.
     */
    private long preparePositionUs() {
        return startPositionUs != -9223372036854775807L ? startPositionUs : requestedPositionUs;
    }

    @Override
    public void prepare(PeriodCallback callback, long positionUs) {
        // The callback is stored before the null check so the onPeriodPrepared and
        // onContinueLoadingRequested relays have a target; with no child yet this call prepares
        // nothing.
        this.callback = callback;
        if (mediaPeriod != null) {
            // Passing this instead of callback makes the child report to the holder, which then
            // reports itself upward.
            mediaPeriod.prepare(this, preparePositionUs());
        }
    }

    @Override
    public void maybeThrowPrepareError() {
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        // Unlike prepare, this and the calls below without a null check dereference mediaPeriod,
        // so it must be set before they run.
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        // The override applies only when the player asks for exactly the requested position, and
        // it is reset to unset once used. Example: requested 0, override 3000000: selectTracks at
        // 0 passes 3000000, and a second call at 0 passes 0.
        if (startPositionUs != -9223372036854775807L && positionUs == requestedPositionUs) {
            positionUs = startPositionUs;
            startPositionUs = -9223372036854775807L;
        }
        return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs) {
        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public long readDiscontinuityUs() {
        return mediaPeriod.readDiscontinuityUs();
    }

    @Override
    public long getBufferedPositionUs() {
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // While no child exists this reports false instead of failing.
        return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public void onPeriodPrepared(MediaPeriod mediaPeriod) {
        // The child's own period argument is ignored; the outer callback is given the holder, the
        // period it was handed.
        callback.onPeriodPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        callback.onContinueLoadingRequested(this);
    }
}
