package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/** The kind of each report made, by name, and the type of the last one. */
final class ReportStore {
    private final Map<String, ReportType> reports = new LinkedHashMap<>();
    private String type;

    synchronized void setType(String type) {
        this.type = type;
    }

    synchronized String getType() {
        return type;
    }

    synchronized void record(String name, ReportType reportType) {
        reports.put(name, reportType);
    }

    synchronized ReportType get(String name) {
        return reports.get(name);
    }
}
