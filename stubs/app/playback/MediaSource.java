/* Stand-in for the media source type that app.playback's ExoPlayer fragments name (ExoPlayer's own MediaSource has other members). */
package app.playback;

public interface MediaSource {
}
