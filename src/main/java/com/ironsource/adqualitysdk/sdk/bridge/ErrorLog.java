/*
 * Writes errors at Android's error log level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/** Logs the SDK's errors. */
final class ErrorLog {
    private ErrorLog() {
    }

    /**
     * Only tag, message and error reach the log; the three booleans are not read, and
     * String.valueOf turns a null message into "null".
     */
    static void log(String tag, Object message, Throwable error, boolean report, boolean print, boolean keep) {
        Log.e(tag, String.valueOf(message), error);
    }

    static void logError(String tag, String message, Throwable error, boolean report) {
        Log.e(tag, message, error);
    }

    static void report(String tag, String message, String detail, String extra) {
        Log.e(tag, message + " " + detail + " " + extra);
    }
}
