/*
 * Task with two modes, chosen by the constructor that built it. With a proxy and an argument list,
 * run invokes the proxy's listener with its scope and command. With a TaskRunnable, run hands a
 * SendTask wrapping itself to the feature gate's reporter, but only when dispatch is enabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DispatchTask extends BridgeTask {
    private ListenerProxy callback;
    private List mArgs;
    final TaskRunnable runnable;

    public DispatchTask(ListenerProxy nxCallback, List list) {
        this.callback = nxCallback;
        this.mArgs = list;
        this.runnable = null;
    }

    public DispatchTask(TaskRunnable taskRunnable) {
        this.runnable = taskRunnable;
    }

    @Override
    public final void run() {
        if (this.runnable == null) {
            this.callback.listener.invoke(this.callback.scope, this.callback.command, this.mArgs);
            return;
        }
        TaskRunnable taskRunnable = this.runnable;
        if (taskRunnable.dispatchEnabled) {
            FeatureGate.getReporter(taskRunnable.featureGate).report(this.runnable.context, new SendTask(this));
        }
    }
}
