package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The server-side functions that the SDK calls by name; a registered callback answers its name. */
final class RemoteFunctions {
    private final Map<String, String> callbacks = new HashMap<>();

    synchronized void registerCallback(String name, String value, Object extra) {
        callbacks.put(name, value);
    }

    void sendEvent(String name, ResultListener listener) {
        String result;
        synchronized (this) {
            result = callbacks.get(name);
        }
        listener.onResult(result);
    }

    interface ResultListener {
        void onResult(String result);
    }
}
