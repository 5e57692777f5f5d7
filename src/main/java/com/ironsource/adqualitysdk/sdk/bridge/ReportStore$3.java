/*
 * A Task2 that records the given name in the store under the Add kind. Its run replaces Task2's,
 * so execute and onError are not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportStore$3 extends Task2 {
    private final ReportStore store;
    private final String name;
    private final ReportType.Add add;

    ReportStore$3(ReportStore store, String name, ReportType.Add add) {
        this.store = store;
        this.name = name;
        this.add = add;
    }

    @Override
    public final void run() {
        store.record(name, add);
    }
}
