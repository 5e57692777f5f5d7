/* Stand-in for ExoPlayer's MediaCodecAudioRenderer as its audio-sink listener (app.media.ObjectAdapter) sees it: the
 * renderer's event dispatcher, which ExoPlayer keeps private. */
package audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class CodecAudioRenderer {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public CodecAudioRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
