/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served here): a plain local stand-in device, only the members the app calls. */
package com.google.android.gms.cast;

public final class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private boolean autoplay = true;
    private long currentTime;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo info) {
            data.mediaInfo = info;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay == null || autoplay;
            return this;
        }

        public Builder setCurrentTime(long time) {
            data.currentTime = time;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
