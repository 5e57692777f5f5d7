/*
 * Turns each JSONArray element into an AdTypeConfig; ConfigSection uses it to build its item list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ConfigItemFactory implements JsonUtils.ArrayItemMapper {
    @Override
    public final Object readItem(JSONArray json, int index) {
        return new AdTypeConfig(json.optJSONObject(index));
    }

    public ConfigItemFactory() {}
}
