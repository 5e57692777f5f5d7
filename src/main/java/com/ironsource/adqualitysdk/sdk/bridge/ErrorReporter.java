package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;

class ErrorReporter {
    static void logError(String p0, String p1, Exception p2) {  }
    static void report(Object p0, String p1, Exception p2) {  }
    static void report(Object p0, String p1, Object p2) {  }
    static void report(Object p0, String p1, Throwable p2) {  }
    static void report(Object p0, String p1, JSONException p2) {  }
    static void report(String p0, String p1, Throwable p2, boolean p3) {  }
    static void reportError(Object p0, String p1, Exception p2) {  }
}
