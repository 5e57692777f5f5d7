/*
 * Completion step that MediationReporter$18 passes to report; it calls enable only when isEnabled
 * already returns true, and leaves a disabled reporter as it is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$18$5 extends Task2 {
    private MediationReporter$18 outer;

    public MediationReporter$18$5(MediationReporter$18 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (MediationReporter.isEnabled(this.outer.reporter)) {
            MediationReporter.enable(this.outer.reporter);
        }

    }
}
