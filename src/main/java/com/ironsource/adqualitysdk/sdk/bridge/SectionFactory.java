/*
 * Turns each key of a JSON object into an ArgumentSource built from baseKey, that key and its
 * nested object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SectionFactory implements JsonUtils.KeyValueMapper {
    /**
     * Set once from the constructor; ConfigSection supplies its sectionKey here.
     */
    private String baseKey;

    public SectionFactory(String baseKey) {
        this.baseKey = baseKey;
    }

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new ArgumentSource(this.baseKey, key, json.optJSONObject(key));
    }
}
