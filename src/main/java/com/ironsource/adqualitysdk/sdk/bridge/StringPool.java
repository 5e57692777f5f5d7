/*
 * Returns one canonical instance per distinct string: the first value seen is cached under itself,
 * and later equal strings get that instance back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责字符串池化的工具。
 */
public final class StringPool {

    /**
     * Entries are never removed. A null argument is stored as a null key and returned as null.
     */
    private static Map<String, String> cache = new HashMap<>();

    public static String internString(String value) {
        String cached = cache.get(value);
        if (cached == null) {
            cache.put(value, value);
            return value;
        }
        return cached;
    }
}
