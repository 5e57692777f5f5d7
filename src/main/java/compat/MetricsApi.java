/*
 * Thin static wrappers over Android's blur RenderEffect and the media metrics builders, so callers
 * can fill playback and track change records through simple calls. Each method sets one field on
 * the builder it is given and returns nothing, except createBlurEffect. Track state is set through
 * two methods, one for on and one for off, rather than a flag. Building and reporting the finished
 * metrics is left to the caller.
 */
package compat;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsApi {

    /**
     * f and f1 are the blur radii in x and y, and r is the input effect to blur. CLAMP repeats
     * edge pixels, so the blur does not fade in from transparent at the borders.
     */
    public static RenderEffect createBlurEffect(float f, float f1, RenderEffect r) {
        return RenderEffect.createBlurEffect(f, f1, r, Shader.TileMode.CLAMP);
    }

    /**
     * Replaces any effect already on the node.
     */
    public static void setRenderEffect(RenderNode n, RenderEffect r) {
        n.setRenderEffect(r);
    }

    /**
     * c is the count of video frames played.
     */
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder b, int c) {
        b.setVideoFramesPlayed(c);
    }

    /**
     * l is a duration in milliseconds.
     */
    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder b, long l) {
        b.setNetworkTransferDurationMillis(l);
    }

    /**
     * c is the audio sample rate in hertz.
     */
    public static void setAudioSampleRate(TrackChangeEvent.Builder b, int c) {
        b.setAudioSampleRate(c);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder b, float r) {
        b.setVideoFrameRate(r);
    }

    /**
     * Marks the track as on, meaning it is now selected for playback.
     */
    public static void setTrackStateActive(TrackChangeEvent.Builder b) {
        b.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder b, int r) {
        b.setTrackChangeReason(r);
    }

    /**
     * Marks the track as off, meaning it is no longer selected.
     */
    public static void setTrackStateNone(TrackChangeEvent.Builder b) {
        b.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setLanguage(TrackChangeEvent.Builder b, String lang) {
        b.setLanguage(lang);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder b, String lang) {
        b.setLanguageRegion(lang);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder b, String mime) {
        b.setSampleMimeType(mime);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder b, String mime) {
        b.setContainerMimeType(mime);
    }

    /**
     * streamSource is one of the PlaybackMetrics stream source constants.
     */
    public static void setStreamSource(PlaybackMetrics.Builder b, int streamSource) {
        b.setStreamSource(streamSource);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder b, long bytes) {
        b.setNetworkBytesRead(bytes);
    }
}
