/*
 * Adapts a plain Runnable to Task2; run delegates to it on whatever thread calls run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$12 extends Task2 {
    private Runnable task;

    public MediationReporter$12(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
