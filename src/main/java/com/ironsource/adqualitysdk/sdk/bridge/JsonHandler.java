/*
 * One method: given a name and JSON data, returns a JSON result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

interface JsonHandler {
    JSONObject invoke(String name, JSONObject data);
}
