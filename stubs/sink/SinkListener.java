/* Stand-in for the error callback of ExoPlayer's AudioSink.Listener, the one member of it that app.media.ObjectAdapter
 * implements for MediaCodecAudioRenderer (the real interface also asks for position, underrun and silence callbacks). */
package sink;

public interface SinkListener {
    void onAudioSinkError(Exception audioSinkError);
}
