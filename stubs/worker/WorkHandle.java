/* Stand-in for WorkManager's WorkerWrapper (its members are internal) as app.runner2.MultiTask case 9 reads it: the work spec it runs. */
package worker;

import specs.DecodeTable;

public class WorkHandle {
    public final DecodeTable spec;

    public WorkHandle(DecodeTable spec) {
        this.spec = spec;
    }
}
