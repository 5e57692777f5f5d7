/*
 * Static entry points that read JSON arguments from a bridge argument list by position, each
 * type-checked by getArg, and pass them to JsonUtils or a CommandContext. dispatchJson stores a
 * result that readJson later returns from the same context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends BridgeArgs {
    public static Object dispatchJson(CommandContext command, List<Object> args) {
        command.setResult(getArg(args, 0, JSONObject.class));
        return null;
    }

    public static JSONObject unwrapJson(List<Object> args) {
        // Without a second argument the flag is true; when one is present, it must be a Boolean.
        return JsonUtils.copyJson(getArg(args, 0, JSONObject.class), args.size() > 1 ? getArg(args, 1, Boolean.class) : true);
    }

    public static Object mergeJson(List<Object> args) {
        JSONObject json0 = getArg(args, 0, JSONObject.class);
        JSONObject json1 = getArg(args, 1, JSONObject.class);
        JsonUtils.mergeJson(json0, json1, args.size() > 2 ? getArg(args, 2, Boolean.class) : true);
        return null;
    }

    public static JSONObject readJson(CommandContext command) {
        return command.getResult();
    }
}
