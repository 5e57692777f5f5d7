/*
 * Handles each generated event for a batch send. The event goes to af.ﻛ(owner), then to
 * af.爫(owner)'s ﻐ with a value built from af.ﭴ and af.ﮉ, and AfClosure2x2 handles the reply.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AfClosure2 implements ai.c_2 {
    final af owner;
    /**
     * These fields are read later by AfClosure2x2 when the reply arrives.
     */
    final JSONArray events;
    final List pendingEvents;
    final iw callback;

    public AfClosure2(af outer, JSONArray eventsArray, List pendingEvents, iw callback) {
        this.owner = outer;
        this.events = eventsArray;
        this.pendingEvents = pendingEvents;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        af.ﻛ(owner).ﻛ(event);
        af.爫(owner).ﻐ(af.ﭴ(owner).ﻐ(af.ﮉ(owner)), event, new AfClosure2x2(this));
    }
}
