/*
 * Captures the arguments of an ad data load and, when run, schedules MediationReporter$14$5 on a
 * background thread through BridgeInvoker with the session manager's timeout, so loadAdData runs
 * off the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

final class MediationReporter$14 extends Task2 {
    final MediationReporter reporter;
    final Context context;
    final List adTypes;
    final List urls;
    /**
     * Follow-up task handed unchanged to loadAdData.
     */
    final Task2 task;

    public MediationReporter$14(MediationReporter reporter, Context context, List adTypes, List urls, Task2 task) {
        this.reporter = reporter;
        this.context = context;
        this.adTypes = adTypes;
        this.urls = urls;
        this.task = task;
    }

    @Override
    public final void run() {
        BridgeInvoker.runOnBackground(new MediationReporter$14$5(this), SessionManager2.getInstance().getTimeout());
    }
}
