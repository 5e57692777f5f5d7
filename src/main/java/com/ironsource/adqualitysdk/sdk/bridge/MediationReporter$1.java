/*
 * Wraps a Runnable as a Task2 whose run does not call it directly but posts a second Task2 through
 * BridgeInvoker.post, which runs the runnable later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$1 extends Task2 {
    final Runnable runnable;

    public MediationReporter$1(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        MediationReporter$1 outer = this;
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                outer.runnable.run();
            }
        });
    }
}
