/*
 * Holds a listener, a JSONObject and two arguments from construction until run(), which forwards
 * them unchanged as one onEventOne call on whatever thread executes this Task2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CpA2Closure3 extends Task2 {
    private AdEventListener listener;
    private Object arg1;
    private JSONObject json;
    private Object arg2;

    public CpA2Closure3(AdEventListener listener, JSONObject json, Object arg1, Object arg2) {
        this.listener = listener;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        this.listener.onEventOne(this.json, this.arg1, this.arg2);
    }
}
