/*
 * Handles each generated event: it goes to the ﻛ method of af.ﻛ(owner), then to af.ﾒ with an
 * AfClosure10x3 follow-up.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

class AfClosure10 implements ai.c_2 {
    final af owner;

    public AfClosure10(af outer) {
        this.owner = outer;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        af.ﻛ(owner).ﻛ(event);
        af.ﾒ(owner, event, new AfClosure10x3(this));
    }
}
