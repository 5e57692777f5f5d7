/*
 * Static helpers that do nothing: appendTo leaves the JSON unchanged and getInfo returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import org.json.JSONObject;

class ClientInfo {
    static void appendTo(Context p0, JSONObject p1) {  }
    static Object getInfo() { return null; }
}
