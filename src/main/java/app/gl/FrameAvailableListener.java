/*
 * Sets the renderer's frameAvailable flag to true whenever the SurfaceTexture reports a new frame.
 * Reading and resetting the flag are left to the renderer.
 */
package app.gl;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final DecodeState2 renderer;

    public FrameAvailableListener(DecodeState2 renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.renderer.frameAvailable.set(true);
    }
}
