package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/**
 * Reads each JSON array element with optString and passes the text through StringPool.internString
 * as the mapped item.
 */
final class DiClosure implements JsonUtils.ArrayItemMapper {
   @Override
   public final Object readItem(JSONArray array, int index) {
      return StringPool.internString(array.optString(index));
   }

   public DiClosure() {}
}
