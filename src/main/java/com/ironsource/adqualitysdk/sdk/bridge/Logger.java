/*
 * Static wrappers over Android's Log at debug, info, verbose, error and warning levels.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import org.json.JSONObject;

/** The SDK's log. */
final class Logger {
    private Logger() {
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Appends the JSON's string form after a space; a null object prints as "null".
     */
    static void info(String tag, String message, JSONObject data) {
        Log.i(tag, message + " " + data);
    }

    /**
     * Writes at verbose level.
     */
    static void log(String tag, String message) {
        Log.v(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }

    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Writes at warning level, not error, with the stack trace.
     */
    static void logException(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
