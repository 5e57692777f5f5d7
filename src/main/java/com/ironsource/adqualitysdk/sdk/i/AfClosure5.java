/*
 * Delivers one JSON event to every ag listener in the list, in list order, when ﻐ runs; an empty
 * list does nothing.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

import org.json.JSONObject;

final class AfClosure5 extends it {
    private List listeners;
    private JSONObject event;

    public AfClosure5(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void ﻐ() {
        for (ag listener : (List<ag>) listeners) {
            listener.onEventReceived(event);
        }
    }
}
