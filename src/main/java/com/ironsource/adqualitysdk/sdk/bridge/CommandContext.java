package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/** A script context as the dispatcher keeps it: it handles the events raised by name. */
final class CommandContext extends JsonCallback {
    private boolean released;

    CommandContext(EventDispatcher dispatcher, Storage storage, AdapterBase adapter, Node2 node, Object tag) {
        super(dispatcher, storage, adapter, node, tag);
    }

    String getActionName() {
        return getName();
    }

    JSONObject getResult() {
        return getJson();
    }

    void setResult(JSONObject result) {
        setJson(result);
    }

    /** Hands an event raised by name to the script's handler, as long as the context is not released. */
    void handle(String name, List args) {
        if (!released) {
            JSONObject data = new JSONObject();
            try {
                data.put("args", new org.json.JSONArray(args));
            } catch (org.json.JSONException e) {
                return;
            }
            dispatch(name, data);
        }
    }

    void release() {
        released = true;
    }
}
