/*
 * Stand-in for the Pangle SDK video player's state and its static accessors (an ad SDK, not rebuilt), as
 * app.dispatch.DispatchRunnable's progress poll and app.concurrent.ListUpdateRunnable's surface posts use them.
 */
package playback;

import android.os.Handler;
import android.os.Looper;

/**
 * Field holder for player state behind static accessors; the notify methods and onBufferingEnd
 * only store values or count calls.
 */
public class PlayerStateUtil {
    public Object player;
    public Handler handler;
    public long lastPosition = Long.MIN_VALUE;
    public boolean buffering;
    public long stallDuration;
    public long totalStallDuration;
    public long pollInterval = 200L;
    public int lastInfo;
    public long progress;
    public long duration;
    public int bufferingEnds;

    /**
     * Makes a handler on the calling thread's looper only when none is set yet and that thread has
     * a looper.
     */
    public static void ensureInitialized(PlayerStateUtil state) {
        if (state.handler == null && Looper.myLooper() != null) {
            state.handler = new Handler(Looper.myLooper());
        }
    }

    public static Object getPlayer(PlayerStateUtil state) {
        return state.player;
    }

    public static Handler getHandler(PlayerStateUtil state) {
        return state.handler;
    }

    public static long getLastPosition(PlayerStateUtil state) {
        return state.lastPosition;
    }

    public static void setLastPosition(PlayerStateUtil state, long position) {
        state.lastPosition = position;
    }

    public static boolean isBuffering(PlayerStateUtil state) {
        return state.buffering;
    }

    public static void setBuffering(PlayerStateUtil state, boolean buffering) {
        state.buffering = buffering;
    }

    public static long getStallDuration(PlayerStateUtil state) {
        return state.stallDuration;
    }

    public static void setStallDuration(PlayerStateUtil state, long duration) {
        state.stallDuration = duration;
    }

    public static long getTotalStallDuration(PlayerStateUtil state) {
        return state.totalStallDuration;
    }

    public static void setTotalStallDuration(PlayerStateUtil state, long duration) {
        state.totalStallDuration = duration;
    }

    public static long getPollInterval(PlayerStateUtil state) {
        return state.pollInterval;
    }

    /** Reports a player info code (701 buffering starts, 702 it ends). */
    public static void notifyInfo(PlayerStateUtil state, int what, int extra) {
        state.lastInfo = what;
    }

    public static void notifyProgress(PlayerStateUtil state, long position, long duration) {
        state.progress = position;
        state.duration = duration;
    }

    public static void onBufferingEnd(PlayerStateUtil state) {
        state.bufferingEnds++;
    }
}
