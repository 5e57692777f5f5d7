/*
 * Flips the reporter's enabled state, judged by MediationReporter.isEnabled when run executes: a
 * disabled reporter is enabled and an enabled one is disabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$17$5 extends Task2 {
    private MediationReporter$17 outer;

    public MediationReporter$17$5(MediationReporter$17 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (!MediationReporter.isEnabled(this.outer.reporter)) {
            MediationReporter.enable(this.outer.reporter);
        } else {
            MediationReporter.disable(this.outer.reporter);
        }

    }
}
