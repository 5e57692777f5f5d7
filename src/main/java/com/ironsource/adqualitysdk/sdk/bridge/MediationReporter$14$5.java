/*
 * Background step of MediationReporter$14 that reads the outer task's reporter, context, ad type
 * list, URL list and follow-up task and passes them to MediationReporter.loadAdData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$14$5 extends Task2 {
    private MediationReporter$14 outer;

    public MediationReporter$14$5(MediationReporter$14 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        MediationReporter$14 o = this.outer;
        MediationReporter.loadAdData(o.reporter, o.context, o.adTypes, o.urls, o.task);
    }
}
