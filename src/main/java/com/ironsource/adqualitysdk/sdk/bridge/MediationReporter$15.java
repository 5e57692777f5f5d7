/*
 * Records the reporter's ad type and then continues on the main thread: run lower-cases type,
 * stores it in the reporter's ReportStore, and posts MediationReporter$15$2 with the lower-cased
 * value, while context, probe and callback stay on this object for that task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class MediationReporter$15 extends Task2 {
    final MediationReporter reporter;
    final String type;
    final Context context;
    final SdkProbe probe;
    final Task2 callback;

    public MediationReporter$15(MediationReporter reporter, String type, Context context, SdkProbe probe, Task2 callback) {
        this.reporter = reporter;
        this.type = type;
        this.context = context;
        this.probe = probe;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // toLowerCase here uses the default locale.
        String s = this.type.toLowerCase();
        MediationReporter.getReportStore(reporter).setType(s);
        BridgeInvoker.runOnMain(new MediationReporter$15$2(this, s));
    }
}
