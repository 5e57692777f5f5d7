/*
 * Receives a source together with its new Timeline whenever that timeline changes.
 */
package app.playback;

import com.google.android.exoplayer2.Timeline;

public interface TimelineListener {
    void onTimelineChanged(MediaSource source, Timeline timeline);
}
