/*
 * Wraps the object stored under a key in an AdInfo2; optJSONObject passes null when the key is
 * absent or not an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdInfoParser implements JsonUtils.KeyValueMapper {
    @Override
    public final Object readValue(JSONObject items, String key) {
        return new AdInfo2(items.optJSONObject(key));
    }

    public AdInfoParser() {}
}
