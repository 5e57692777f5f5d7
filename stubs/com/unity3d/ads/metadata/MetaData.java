/* Stand-in for the Unity Ads SDK, which cannot be had here: only the members the app calls. */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    /** There is no SDK to hand the values to: they are only kept. */
    public void commit() {
    }
}
