/*
 * Follow-up to the ad report in MediationReporter$3: if the reporter is still enabled it posts
 * MediationReporter$3$4$2 to the main thread with the session timeout, and otherwise nothing
 * follows.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$3$4 extends Task2 {
    final MediationReporter$3 outer;

    public MediationReporter$3$4(MediationReporter$3 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (MediationReporter.isEnabled(this.outer.reporter)) {
            BridgeInvoker.runOnMain(new MediationReporter$3$4$2(this),
                    SessionManager2.getInstance().getTimeout());
        }

    }
}
