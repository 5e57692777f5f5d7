package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands the type that {@code MediationReporter$15} set on to its callback, on the main thread. */
final class MediationReporter$15$2 extends Task2 {
    private final MediationReporter$15 outer;
    private final String type;

    MediationReporter$15$2(MediationReporter$15 outer, String type) {
        this.outer = outer;
        this.type = type;
    }

    @Override
    public final void run() {
        if (outer.callback != null) {
            outer.callback.run();
        }
    }
}
