/* Stand-in for WorkManager's ExecutionListener: told when a work generation has run and whether it must run again. */
package worker;

import work.WorkGenerationalId;

public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
