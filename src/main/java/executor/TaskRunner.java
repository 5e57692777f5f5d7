package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs database writes off the main thread, one after another. */
public final class TaskRunner {

    public static final String TAG = "TaskRunner";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
