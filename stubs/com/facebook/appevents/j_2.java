/* Stand-in for OkHttp's task logging outlines (internal in the library) that app.dispatch.DispatchRunnable calls. */
package com.facebook.appevents;

import java.util.logging.Level;
import taskrunner.TaskQueue;

public final class j_2 {
    private j_2() {
    }

    /** Logs a task event at FINE. */
    public static void c(Object task, Object queue, String message) {
        TaskQueue.logger.log(Level.FINE, queue + " " + message + ": " + ((TaskQueue.Task) task).name);
    }

    /** Formats a duration in nanoseconds as milliseconds. */
    public static String e(long nanos) {
        return (nanos / 1_000_000L) + " ms";
    }
}
