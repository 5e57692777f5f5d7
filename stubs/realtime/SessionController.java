/*
 * Stand-in for Firebase Remote Config's realtime HTTP client as app.dispatch.DispatchRunnable's case 1 drives it
 * (Firebase is not served here): connection gate, backoff window, clock, credentials and executor.
 */
package realtime;

import java.util.Date;
import java.util.concurrent.Executor;

public class SessionController {
    /** The stored backoff window. */
    public static class BackoffWindow {
        public Date endTime = new Date(0);
    }

    /** Keeps the backoff window. */
    public static class MetadataStore {
        private final BackoffWindow window = new BackoffWindow();

        public BackoffWindow getBackoffWindow() {
            return window;
        }
    }

    /** Tells the time. */
    public static class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public final MetadataStore metadataStore = new MetadataStore();
    public final Clock clock = new Clock();
    public Object credentials;
    public Executor executor;
    public int retries;

    /** No realtime service here: never connects. */
    public boolean canConnect() {
        return false;
    }

    public void retryAfterBackoff() {
        retries++;
    }
}
