/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served here): a plain local stand-in device, only the members the app calls. */
package com.google.android.gms.cast;

public final class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final long streamPosition;

    public MediaStatus(MediaInfo mediaInfo, int playerState, long streamPosition) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    /** The stand-in device does not decode the stream, so it knows no video size. */
    public VideoInfo getVideoInfo() {
        return null;
    }
}
