/*
 * Static adapters that read string, list and integer arguments by position and pass them to
 * StringComparator, or to the query service obtained from ServiceLocator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class TextBridge extends BridgeArgs {
    public static String getJsonString(List<Object> args) {
        return StringComparator.normalize(getArg(args, 0, String.class));
    }

    public static boolean hasKey(List<Object> args) {
        return StringComparator.check(getArg(args, 0, String.class));
    }

    public static int indexOfKey(List<Object> args) {
        return StringComparator.indexOf(getArg(args, 0, String.class), getArg(args, 1, String.class));
    }

    public static String replaceText(List<Object> args) {
        String str = getArg(args, 0, String.class);
        // The third argument is optional; without it, remapKeys is true.
        boolean remapKeys = args.size() > 2 ? getArg(args, 2, Boolean.class) : true;
        // Index 1 may be a single String or a List. A List is wrapped in a JSONArray so the array
        // variant receives every entry.
        if (args.get(1) instanceof String) {
            return StringComparator.replace(str, getArg(args, 1, String.class), remapKeys);
        }
        return StringComparator.replaceWithArray(str, new JSONArray(getArg(args, 1, List.class)), remapKeys);
    }

    public static List<String> splitText(List<Object> args) {
        String text = getArg(args, 0, String.class);
        // Same String-or-List choice as replaceText, with no flag.
        if (args.get(1) instanceof String) {
            return StringComparator.split(text, getArg(args, 1, String.class));
        }
        return StringComparator.splitWithArray(text, new JSONArray(getArg(args, 1, List.class)));
    }

    public static List<String> queryList(List<Object> args) {
        Object jsonData = getArg(args, 0, Object.class);
        List<Object> jsonPath = getArg(args, 1, List.class);
        // Unlike the optional flags above, the depth at index 2 has no default and must be
        // present.
        int maxDepth = getArg(args, 2, Integer.class);
        return ServiceLocator.getInstance().getQuery().query(jsonData, jsonPath, maxDepth);
    }
}
