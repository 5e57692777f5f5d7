package app.task;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.backend.Dispatcher;
import app.clock.Clock;
import app.runtime.TaskRuntime;
import app.sink.EventSink;
import app.store.StateStore;

public final class ExecutorScheduler implements Scheduler {
    public static final Logger LOG;

    static {
        Logger logger = Logger.getLogger(TaskRuntime.class.getName());
        LOG = logger;
    }

    public final Executor executor;
    public final Dispatcher dispatcher;
    public final StateStore stateStore;
    public final EventSink sink;
    public final Clock clock;

    public ExecutorScheduler(Executor executor, Dispatcher dispatcher, StateStore stateStore, EventSink sink, Clock clock) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.stateStore = stateStore;
        this.sink = sink;
        this.clock = clock;
    }
}
