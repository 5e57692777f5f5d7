/*
 * Turns one array element into an ISAdQualityAdType through fromInt; optInt gives 0 for a missing
 * or non-numeric element, so that value is mapped too.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils.ArrayItemMapper {
    @Override
    public final Object readItem(JSONArray array, int index) {
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }

    public AdTypeParser() {}
}
