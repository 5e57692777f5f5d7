/*
 * Wraps each event with its name into one entry and queues it; flush returns everything queued and
 * empties the queue, both under the object's lock, so an entry cannot be returned by two flushes
 * or missed between copy and clear.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Queues the SDK's events until they are flushed to the log. */
final class EventTransport {
    private final List<JSONObject> pending = new ArrayList<>();

    synchronized void send(String name, JSONObject event) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("name", name);
            entry.put("event", event);
        } catch (JSONException e) {
            return;
        }
        pending.add(entry);
    }

    synchronized List<JSONObject> flush() {
        List<JSONObject> sent = new ArrayList<>(pending);
        pending.clear();
        return sent;
    }
}
