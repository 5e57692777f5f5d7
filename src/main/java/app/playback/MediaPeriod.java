package app.playback;

import media.PlaybackMode;

import trackselection.TrackSelection;

/**
 * A period of media that is prepared with a callback and a start position. It then serves sample
 * streams for the tracks selected on it.
 */
public interface MediaPeriod {
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroups getTrackGroups();

    long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuityUs();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, PlaybackMode playbackMode);

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
