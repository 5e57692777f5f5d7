/*
 * Two report kinds, each a nested final subclass with one shared INSTANCE.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

abstract class ReportType {
    static final class Add extends ReportType {
        static final Add INSTANCE = new Add();
    }

    static final class Event extends ReportType {
        static final Event INSTANCE = new Event();
    }
}
