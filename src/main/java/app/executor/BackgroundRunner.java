package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's database and file tasks off the main thread, one after another. */
public final class BackgroundRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
