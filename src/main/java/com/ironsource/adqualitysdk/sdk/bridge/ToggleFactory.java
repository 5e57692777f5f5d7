/*
 * Turns each key of a JSON object into a ToggleConfig built from that key's nested object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ToggleFactory implements JsonUtils.KeyValueMapper {
    @Override
    public final Object readValue(JSONObject json, String key) {
        return new ToggleConfig(json.optJSONObject(key));
    }

    public ToggleFactory() {}
}
