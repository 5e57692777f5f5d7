/*
 * Stand-in for the Pangle SDK's video player (an ad SDK, not rebuilt) that app.dispatch.DispatchRunnable's progress
 * poll reads: position, whether it plays, buffered position, whether it ended.
 */
package com.bytedance.sdk.openadsdk.core.Wx.ZZv;

import playback.PlayerStateUtil;

public class KZx extends PlayerStateUtil {
    public long position;
    public long bufferedPosition;
    public boolean playing;
    public boolean ended;

    /** Current position. */
    public long aBv() {
        return position;
    }

    /** Whether it plays. */
    public boolean JG() {
        return playing;
    }

    /** Buffered position. */
    public long oX() {
        return bufferedPosition;
    }

    /** Whether playback ended. */
    public boolean Og() {
        return ended;
    }
}
