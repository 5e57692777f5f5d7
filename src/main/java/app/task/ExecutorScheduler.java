/*
 * Holds the collaborators a datatransport scheduler works with: an executor, a backend registry,
 * an event store, a work scheduler and a clock. All are assigned once in the constructor and never
 * replaced. The class defines no methods of its own beyond storing them. Its logger is named after
 * TransportRuntime, so its messages appear under that runtime's logger name.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public final class ExecutorScheduler implements Scheduler {
    public static final Logger LOG;

    static {
        // The logger is named after TransportRuntime rather than this class, so its output goes
        // through that logger's name and configuration.
        Logger logger = Logger.getLogger(TransportRuntime.class.getName());
        LOG = logger;
    }

    public final Executor executor;
    public final BackendRegistry dispatcher;
    public final EventStore stateStore;
    public final WorkScheduler sink;
    public final Clock clock;

    public ExecutorScheduler(Executor executor, BackendRegistry dispatcher, EventStore stateStore, WorkScheduler sink, Clock clock) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.stateStore = stateStore;
        this.sink = sink;
        this.clock = clock;
    }
}
