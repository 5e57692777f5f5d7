/* Stand-in for WorkManager's DelayedWorkTracker as app.concurrent.ListUpdateRunnable case 17 schedules work with it. */
package scheduling;

import java.util.ArrayList;
import specs.DecodeTable;

public class WorkScheduler {
    public static final String TAG = "DelayedWorkTracker";

    /** Takes the specs to run. */
    public static class Store {
        public final ArrayList<DecodeTable> specs = new ArrayList<>();

        public void enqueue(DecodeTable spec) {
            specs.add(spec);
        }
    }

    public final Store store = new Store();
}
