/* Stand-in for the coroutine logging tag that app.concurrent.ListUpdateRunnable case 20 logs under. */
package scopes;

public final class Logging {
    public static final String TAG = "Coroutines";

    private Logging() {
    }
}
