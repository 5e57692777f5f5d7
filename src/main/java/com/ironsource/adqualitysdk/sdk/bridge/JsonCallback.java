package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

/** The context that a script runs in: its dispatcher, its section, its variables, its JSON and its handler. */
class JsonCallback {
    private final EventDispatcher dispatcher;
    private final Storage storage;
    private final AdapterBase adapter;
    private final Node2 node;
    private final Object tag;
    private final Scope scope = new Scope();
    private JSONObject json;
    private JsonHandler handler;

    JsonCallback(EventDispatcher dispatcher, Storage storage, AdapterBase adapter, Node2 node, Object tag) {
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.adapter = adapter;
        this.node = node;
        this.tag = tag;
    }

    /** Raises an event: each script context of the dispatcher handles it. */
    static void dispatch(JsonCallback callback, String name, boolean immediate, boolean repeat, List args) {
        callback.dispatcher.dispatch(name, args);
    }

    static Scope getCallContext(JsonCallback callback) {
        return callback.scope;
    }

    /** Whether the activity is one of those in the filter (all activities when there is no filter). */
    static boolean isTracked(Activity activity, List filter) {
        return filter == null || filter.contains(activity.getClass().getName());
    }

    static void postTask(JsonCallback callback, Task1 task, boolean immediate) {
        if (immediate) {
            task.run();
        } else {
            BridgeInvoker.post(task);
        }
    }

    /** Hands a JSON message to the script's handler. */
    void dispatch(String name, JSONObject data) {
        JsonHandler current = handler;
        if (current != null) {
            current.invoke(name, data);
        }
    }

    void setCallback(JsonHandler handler) {
        this.handler = handler;
    }

    Object getContext() {
        return dispatcher.getContext();
    }

    EventDispatcher getDispatcher() {
        return dispatcher;
    }

    Object getField(String name) {
        return scope.lookup(name);
    }

    JSONObject getJson() {
        return json;
    }

    void setJson(JSONObject json) {
        this.json = json;
    }

    Node2 getMethodFinder() {
        return node;
    }

    Node2 getNode() {
        return node;
    }

    String getName() {
        return node.getKey();
    }

    Scope getScope() {
        return scope;
    }

    Scope getState() {
        return scope;
    }

    Object getTag() {
        return tag;
    }

    AdapterBase getAdapter() {
        return adapter;
    }

    Storage getStorage() {
        return storage;
    }
}
