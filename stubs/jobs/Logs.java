/* Stand-in for the coroutine exception logger that app.concurrent.ListUpdateRunnable case 20 reports to. */
package jobs;

public final class Logs {
    private Logs() {
    }

    public static void log(String tag, Throwable error) {
        android.util.Log.e(tag, "Task failed", error);
    }
}
