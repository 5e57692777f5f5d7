package com.ironsource.adqualitysdk.sdk.bridge;

class ErrorLog {
    static void log(String p0, Object p1, Throwable p2, boolean p3, boolean p4, boolean p5) {  }
    static void logError(String p0, String p1, Exception p2, boolean p3) {  }
    static void logError(String p0, String p1, Throwable p2, boolean p3) {  }
    static void report(String p0, String p1, String p2, String p3) {  }
}
