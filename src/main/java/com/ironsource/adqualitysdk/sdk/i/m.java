/*
 * Static wrappers over android.util.Log: debug, optionally with a JSONArray, then info, and error
 * with a Throwable.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.util.Log;

import org.json.JSONArray;

/** The core's log. */
final class m {
    /**
     * No instances: callers use the static methods only.
     */
    private m() {
    }

    static void ﻐ(String tag, String message) {
        Log.d(tag, message);
    }

    static void ﻐ(String tag, String message, JSONArray data) {
        // The array is joined by string concatenation, so a null array prints as "null".
        Log.d(tag, message + " " + data);
    }

    static void ﾇ(String tag, String message) {
        Log.i(tag, message);
    }

    static void ﾒ(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
