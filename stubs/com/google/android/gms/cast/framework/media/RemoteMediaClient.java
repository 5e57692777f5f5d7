/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served here): a plain local stand-in device, only the members the app calls. */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in device's media player: it keeps the loaded media, plays, pauses, seeks and stops it on a
 * clock, and reports its state to the callbacks and progress listeners.
 */
public class RemoteMediaClient {
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        /**
         * This stub never calls this, not even on load, where the real client reports the new
         * metadata.
         */
        public void onMetadataUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<ProgressListener, Runnable> progressListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long anchorPosition;
    private long anchorTime;

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns nothing in this stub, where the real method returns a boolean.
     */
    public void addProgressListener(final ProgressListener listener, final long periodMs) {
        removeProgressListener(listener);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                handler.postDelayed(this, periodMs);
            }
        };
        progressListeners.put(listener, tick);
        handler.postDelayed(tick, periodMs);
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = progressListeners.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    /**
     * Changes state at once in this stub and fires onStatusUpdated before returning; the real load
     * returns a PendingResult, and the new status arrives later from the receiver.
     */
    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        anchorPosition = Math.max(0, request.getCurrentTime());
        anchorTime = SystemClock.elapsedRealtime();
        playerState = request.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        notifyStatus();
    }

    public void play() {
        if (mediaInfo != null && playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            anchorTime = SystemClock.elapsedRealtime();
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
            notifyStatus();
        }
    }

    public void pause() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            anchorPosition = getApproximateStreamPosition();
            playerState = MediaStatus.PLAYER_STATE_PAUSED;
            notifyStatus();
        }
    }

    public void seek(long positionMs) {
        if (mediaInfo == null) {
            return;
        }
        long duration = getStreamDuration();
        anchorPosition = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        anchorTime = SystemClock.elapsedRealtime();
        notifyStatus();
    }

    public void stop() {
        if (mediaInfo == null) {
            return;
        }
        mediaInfo = null;
        anchorPosition = 0;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        notifyStatus();
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return playerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public int getPlayerState() {
        return playerState;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return mediaInfo == null ? null : new MediaStatus(mediaInfo, playerState, getApproximateStreamPosition());
    }

    public long getStreamDuration() {
        return mediaInfo == null ? 0 : Math.max(0, mediaInfo.getStreamDuration());
    }

    public long getApproximateStreamPosition() {
        long position = anchorPosition;
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position += SystemClock.elapsedRealtime() - anchorTime;
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void notifyStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }
}
