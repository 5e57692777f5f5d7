/* Stand-in for WorkManager Processor's FutureListener as app.runner2.MultiTask case 9 reads it: the future of one work run. */
package concurrent;

import java.util.concurrent.Future;

public class FutureHolder {
    public final Future<?> future;

    public FutureHolder(Future<?> future) {
        this.future = future;
    }
}
