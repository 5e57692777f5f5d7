package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CpD2Closure3 extends Task2 {
    private AdEventListener listener;
    private Object arg1;
    private Object arg2;
    private JSONObject json;
    private Object arg3;

    public CpD2Closure3(AdEventListener listener, JSONObject json, Object arg1, Object arg2, Object arg3) {
        this.listener = listener;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        this.listener.onEventSeven(this.json, this.arg1, this.arg2, this.arg3);
    }
}
