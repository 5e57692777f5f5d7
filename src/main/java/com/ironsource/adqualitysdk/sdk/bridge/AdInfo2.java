/*
 * Holder built from a JSON object; the constructor keeps nothing from it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AdInfo2 {
    AdInfo2(JSONObject p0) {}
}
