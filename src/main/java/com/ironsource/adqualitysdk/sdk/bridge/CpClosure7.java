/*
 * Wraps a Task1 as a Task2 so that running it hands the wrapped task to BridgeInvoker.execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CpClosure7 extends Task2 {
    private Task1 task;

    public CpClosure7(Task1 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        BridgeInvoker.execute(this.task);
    }
}
