/*
 * Static helpers that all write at Android's error level; the Object-tag variants turn the tag
 * into text with String.valueOf, so a null tag becomes "null".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/** Logs the errors of the SDK's script functions, under the function's tag. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    static void report(Object tag, String message, Throwable error) {
        Log.e(String.valueOf(tag), message, error);
    }

    /**
     * Joins message and detail with a space instead of attaching a stack trace, so detail appears
     * only as its string form.
     */
    static void report(Object tag, String message, Object detail) {
        Log.e(String.valueOf(tag), message + " " + detail);
    }

    /**
     * The boolean argument is not read.
     */
    static void report(String tag, String message, Throwable error, boolean report) {
        Log.e(tag, message, error);
    }

    static void reportError(Object tag, String message, Throwable error) {
        Log.e(String.valueOf(tag), message, error);
    }
}
