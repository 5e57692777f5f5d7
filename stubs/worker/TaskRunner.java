/*
 * Stand-in for WorkManager 2.8's Processor (the served work-runtime 2.7.1 has another shape and keeps these members
 * private) as app.runner2.MultiTask cases 9-10 drive it: the running work by spec id, its lock and its listeners.
 */
package worker;

import cache.ConnectionHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import specs.DecodeTable;
import work.StartStopToken;

public class TaskRunner {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();
    private final Map<String, WorkHandle> running = new HashMap<>();

    public WorkHandle getHandle(String specId) {
        synchronized (lock) {
            return running.get(specId);
        }
    }

    public void removeHandle(String specId) {
        synchronized (lock) {
            running.remove(specId);
        }
    }

    /** Starts the token's work unless it is already running; false when it was. */
    public boolean startWork(StartStopToken token, ConnectionHolder extras) {
        synchronized (lock) {
            if (running.containsKey(token.id.workSpecId)) {
                return false;
            }
            DecodeTable spec = new DecodeTable();
            spec.workSpecId = token.id.workSpecId;
            spec.generation = token.id.generation;
            running.put(spec.workSpecId, new WorkHandle(spec));
            return true;
        }
    }
}
