package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/**
 * Turns each JSONArray element into interned optString text; ConfigSection uses it for its tag
 * list.
 */
final class StringItemFactory implements JsonUtils.ArrayItemMapper {
    @Override
    public final Object readItem(JSONArray json, int index) {
        return StringPool.internString(json.optString(index));
    }

    public StringItemFactory() {}
}
