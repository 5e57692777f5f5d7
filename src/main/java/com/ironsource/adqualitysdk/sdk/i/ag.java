/*
 * Declares one package-private method that takes a JSONObject; its body is empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

class ag {
    void onEventReceived(JSONObject p0) {  }
}
