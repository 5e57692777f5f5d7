/*
 * Stand-in for OkHttp's TaskRunner as its worker loop (app.dispatch.DispatchRunnable's last case) drives it (the
 * library's own members are internal): the next due task, running it, the backend's executor, the logger.
 */
package taskrunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskQueue {
    /** A unit of work in a named queue. */
    public static class Task {
        public final String name;
        public final Object queue;
        public final Runnable body;

        public Task(String name, Object queue, Runnable body) {
            this.name = name;
            this.queue = queue;
            this.body = body;
        }
    }

    /** Where workers run. */
    public static class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public final Backend backend;
    private final ArrayDeque<Task> tasks = new ArrayDeque<>();

    public TaskQueue(Backend backend) {
        this.backend = backend;
    }

    public synchronized void add(Task task) {
        tasks.add(task);
    }

    /** The next task, or null when none is left. */
    public Task nextTask() {
        return tasks.poll();
    }

    public static void runTask(TaskQueue runner, Task task) {
        task.body.run();
    }
}
