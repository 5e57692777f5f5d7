/* Stand-in for Guava's SequentialExecutor (package-private there) as app.concurrent.ListUpdateRunnable's worker drains it. */
package sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 idle, 2 queuing, 3 queued, 4 running. */
    public int state = 1;
    public long counter;
}
