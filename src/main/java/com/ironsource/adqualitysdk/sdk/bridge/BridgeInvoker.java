/*
 * Both handlers are created lazily under the class lock and reused after that, the background one
 * on a started HandlerThread. Most methods post to one of the two queues, while runSync runs the
 * task on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/** Runs the SDK's tasks: on the main thread, or on one background thread. */
final class BridgeInvoker {
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    /**
     * WeakHashMap entries drop once a task is no longer referenced elsewhere, so forgotten paused
     * tasks do not stay in memory; the map is only touched under the class lock.
     */
    private static final Map<Object, Boolean> paused = new WeakHashMap<>();

    private BridgeInvoker() {
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized Handler background() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("adquality");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    static void post(Runnable task) {
        main().post(task);
    }

    static void executeLater(Runnable task) {
        main().post(task);
    }

    static void runOnMain(Runnable task) {
        main().post(task);
    }

    static void runOnMain(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    static void runOnBackground(Runnable task) {
        background().post(task);
    }

    static void runOnBackground(Runnable task, long delayMillis) {
        background().postDelayed(task, delayMillis);
    }

    static void runAsync(Runnable task) {
        background().post(task);
    }

    static void execute(Runnable task) {
        background().post(task);
    }

    /**
     * The token is ignored, and the task is posted to the background queue at once.
     */
    static void register(Runnable task, Object token) {
        background().post(task);
    }

    static void runSync(Runnable task) {
        task.run();
    }

    static void set(Runnable task, long delayMillis) {
        background().postDelayed(task, delayMillis);
    }

    /**
     * Removes pending posts of this task from the background queue, then reposts it after the
     * delay; a delay of zero or less only cancels.
     */
    static void stop(Runnable task, long delayMillis) {
        background().removeCallbacks(task);
        if (delayMillis > 0) {
            background().postDelayed(task, delayMillis);
        }
    }

    static void clear(Runnable task) {
        background().removeCallbacks(task);
        main().removeCallbacks(task);
    }

    static void close(Runnable task) {
        clear(task);
    }

    static synchronized void pause(Runnable task) {
        paused.put(task, Boolean.TRUE);
        clear(task);
    }

    static synchronized void resume(Runnable task) {
        // Example: resume without an earlier pause finds no entry and posts nothing. After pause,
        // it posts once to the background thread, even if the task was first queued on main.
        if (paused.remove(task) != null) {
            background().post(task);
        }
    }
}
