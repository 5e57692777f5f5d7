/* Stand-in for kotlinx-coroutines LimitedDispatcher as app.concurrent.ListUpdateRunnable case 20 drains it. */
package dispatch;

import executors.TaskExecutor;
import java.util.ArrayDeque;

/**
 * Synchronized poll of queued runnables; null when empty.
 */
public class DrainWorker {
    public final TaskExecutor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public DrainWorker(TaskExecutor executor) {
        this.executor = executor;
    }

    public synchronized Runnable nextRunnable() {
        return queue.poll();
    }
}
