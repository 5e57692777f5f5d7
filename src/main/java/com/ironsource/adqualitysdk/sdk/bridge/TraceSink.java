/*
 * Forwards a tag and a message to Android's debug log through Log.d.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

final class TraceSink {
    private TraceSink() {
    }

    static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
