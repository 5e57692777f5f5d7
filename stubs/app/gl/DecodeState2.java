/*
 * Stand-in for ExoPlayer's spherical SceneRenderer as app.gl.FrameAvailableListener uses it (the flag is private in
 * the library): whether a new video frame waits to be drawn.
 */
package app.gl;

import java.util.concurrent.atomic.AtomicBoolean;

public class DecodeState2 {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
