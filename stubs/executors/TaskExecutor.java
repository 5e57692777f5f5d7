/* Stand-in for the coroutine dispatcher that app.concurrent.ListUpdateRunnable case 20 hands a busy worker back to. */
package executors;

public class TaskExecutor {
    public final java.util.concurrent.Executor executor;

    public TaskExecutor(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    /** Runs the worker again later. */
    public void reschedule(Object worker, Runnable runnable) {
        executor.execute(runnable);
    }
}
