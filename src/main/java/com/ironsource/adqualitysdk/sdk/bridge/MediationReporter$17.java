/*
 * Schedules MediationReporter$17$5 on a background thread, so the reporter's enabled state is
 * toggled off the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$17 extends Task2 {
    final MediationReporter reporter;

    public MediationReporter$17(MediationReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        BridgeInvoker.runOnBackground(new MediationReporter$17$5(this));
    }
}
