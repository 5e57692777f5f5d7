/*
 * A Task2 that records the given name in the store under the Event kind. Its run replaces Task2's,
 * so execute and onError are not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportStore$1 extends Task2 {
    private final ReportStore store;
    private final String name;
    private final ReportType.Event event;

    ReportStore$1(ReportStore store, String name, ReportType.Event event) {
        this.store = store;
        this.name = name;
        this.event = event;
    }

    @Override
    public final void run() {
        store.record(name, event);
    }
}
