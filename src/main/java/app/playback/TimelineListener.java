package app.playback;

import media.Timeline;

/**
 * Receives a media source together with the timeline it now reports.
 */
public interface TimelineListener {
    void onTimelineChanged(MediaSource source, Timeline timeline);
}
