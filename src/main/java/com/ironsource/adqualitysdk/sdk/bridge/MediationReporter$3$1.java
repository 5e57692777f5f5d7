/*
 * Step posted to the main thread by MediationReporter$3 when the ad id is not cached; it calls
 * report with the outer task's reporter, context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$3$1 extends Task2 {
    private MediationReporter$3 outer;

    public MediationReporter$3$1(MediationReporter$3 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        MediationReporter$3 o = this.outer;
        MediationReporter.report(o.reporter, o.context, o.params, o.callback);
    }
}
