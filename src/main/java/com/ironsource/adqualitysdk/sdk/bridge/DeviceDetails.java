/*
 * Static entry points that receive a Context, a JSONObject to fill, or both; the shown bodies do
 * nothing, so the passed object stays as it was, and getDetail returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import org.json.JSONObject;

class DeviceDetails {
    static void addAppDetails(Context p0, JSONObject p1) {  }
    static void addContextDetails(Context p0, JSONObject p1) {  }
    static void addExtraDetails(JSONObject p0) {  }
    static void addOptionalDetails(Context p0, JSONObject p1, boolean p2) {  }
    static void addStaticDetails(JSONObject p0) {  }
    static void addSystemDetails(JSONObject p0) {  }
    static Object getDetail() { return null; }
}
