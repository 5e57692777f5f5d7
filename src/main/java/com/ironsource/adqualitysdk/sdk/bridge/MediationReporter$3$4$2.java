/*
 * Main-thread step posted by MediationReporter$3$4; it reaches MediationReporter$3 through two
 * outer links and calls report with its reporter, context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$3$4$2 extends Task2 {
    private MediationReporter$3$4 outer;

    public MediationReporter$3$4$2(MediationReporter$3$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        MediationReporter$3 o = this.outer.outer;
        MediationReporter.report(o.reporter, o.context, o.params, o.callback);
    }
}
