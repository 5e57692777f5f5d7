/*
 * A plain holder of a name, a MediationReporter and a ReportRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MediationReporter$2 {
    String name;
    MediationReporter reporter;
    ReportRequest request;
}
