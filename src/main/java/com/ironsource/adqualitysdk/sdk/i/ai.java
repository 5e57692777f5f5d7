/*
 * Nests an interface whose one default method takes a JSONObject and returns at once.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

class ai {
    interface c_2 {
        default void onEventGenerated(JSONObject p0) {  }
    }
}
