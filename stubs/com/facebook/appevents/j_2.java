/*
 * Stand-in for R8-merged library outlines: OkHttp's task logging (app.dispatch.DispatchRunnable) and WorkManager's
 * generational id of a work spec (app.concurrent.ListUpdateRunnable, app.runner2.MultiTask case 9).
 */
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

    /** The generational id of a work spec: its id and generation. */
    public static work.WorkGenerationalId f(Object spec) {
        specs.DecodeTable table = (specs.DecodeTable) spec;
        return new work.WorkGenerationalId(table.workSpecId, table.generation);
    }
}
