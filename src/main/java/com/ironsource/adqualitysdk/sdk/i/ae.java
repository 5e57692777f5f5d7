package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

/** An event that waits to be sent. */
final class ae {
    private final JSONObject event;

    ae(JSONObject event) {
        this.event = event;
    }

    JSONObject ﾇ() {
        return event;
    }
}
