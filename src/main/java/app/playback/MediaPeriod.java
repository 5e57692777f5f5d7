/*
 * A single period of media that MaskingSource obtains from its child source and prepares with a
 * PeriodHolder as its callback. Beyond prepare, it declares track-group lookup, track selection
 * into SampleStream arrays, buffer discard, position queries, seeking, and loading control, all
 * keyed by position values passed as longs.
 */
package app.playback;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public interface MediaPeriod {
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuityUs();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters playbackMode);

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
