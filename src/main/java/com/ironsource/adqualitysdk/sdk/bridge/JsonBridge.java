/*
 * Adapts positional bridge arguments to JSON operations. dispatchJson stores the first argument's
 * JSONObject in a JsonCallback, and readJson returns the callback's current JSON. unwrapJson
 * passes a JSONObject and a flag to JsonUtils.copyJson. mergeJson passes two JSONObjects and a
 * flag to JsonUtils.mergeJson.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge
    extends BridgeArgs {

    public static Object dispatchJson(JsonCallback callback, List<Object> args) {
        callback.setJson(JsonBridge.getArg(args, 0, JSONObject.class));
        return null;
    }

    public static JSONObject unwrapJson(List<Object> args) {
        JSONObject source = JsonBridge.getArg(args, 0, JSONObject.class);
        // The flag is true when the caller passes only the JSONObject.
        boolean flag = args.size() > 1 ? JsonBridge.getArg(args, 1, Boolean.class) : true;
        return JsonUtils.copyJson(source, flag);
    }

    public static Object mergeJson(List<Object> args) {
        JSONObject target = JsonBridge.getArg(args, 0, JSONObject.class);
        JSONObject source = JsonBridge.getArg(args, 1, JSONObject.class);
        // As in unwrapJson, the flag is true when no third argument is given.
        boolean flag = args.size() > 2 ? JsonBridge.getArg(args, 2, Boolean.class) : true;
        JsonUtils.mergeJson(target, source, flag);
        return null;
    }

    public static JSONObject readJson(JsonCallback callback) {
        return callback.getJson();
    }
}
