package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends BridgeTask {
    final TaskRunnable runnable;

    public DispatchTask(TaskRunnable taskRunnable) {
        this.runnable = taskRunnable;
    }

    @Override
    public final void run() {
        TaskRunnable taskRunnable = this.runnable;
        if (taskRunnable.dispatchEnabled) {
            FeatureGate.getReporter(taskRunnable.featureGate).report(this.runnable.context, new SendTask(this));
        }
    }
}
