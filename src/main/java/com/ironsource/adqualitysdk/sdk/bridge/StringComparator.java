package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import org.json.JSONArray;

class StringComparator {
    static boolean check(String p0) { return false; }
    static boolean check(String p0, int p1) { return false; }
    static Integer compareStrings(String p0, String p1) { return null; }
    static Integer indexOf(String p0, String p1) { return null; }
    static String normalize(String p0) { return null; }
    static String replace(String p0, String p1, boolean p2) { return null; }
    static String replaceWithArray(String p0, JSONArray p1, boolean p2) { return null; }
    static Object resolveKey(String p0, String p1) { return null; }
    static List<String> split(String p0, String p1) { return null; }
    static List<String> splitWithArray(String p0, JSONArray p1) { return null; }
}
