package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** A session of the SDK: its id, its name and its settings. */
final class Session2 {
    private final String sessionId;
    private final String sessionName;
    private final JSONObject json;

    Session2(String sessionId, String sessionName, JSONObject json) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.json = json != null ? json : new JSONObject();
    }

    String getSessionId() {
        return sessionId;
    }

    String getSessionName() {
        return sessionName;
    }

    JSONObject getRawJson() {
        return json;
    }

    /** A copy of the settings, that the caller may change. */
    JSONObject getJson() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    Object getValue(String key) {
        return json.opt(key);
    }
}
