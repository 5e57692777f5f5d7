package com.ironsource.adqualitysdk.sdk.bridge;

/** One ad's report request: its id, its name, and whether it completed. */
final class ReportRequest {
    private final String id;
    private final String name;
    private boolean completed;

    ReportRequest(String id, String name) {
        this.id = id;
        this.name = name;
    }

    String getId() {
        return id;
    }

    String getName() {
        return name;
    }

    synchronized void complete() {
        completed = true;
    }

    synchronized boolean isCompleted() {
        return completed;
    }
}
