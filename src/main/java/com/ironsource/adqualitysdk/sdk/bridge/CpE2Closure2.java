package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CpE2Closure2 extends Task2 {
    private AdEventListener listener;
    private Object arg1;
    private Object arg2;
    private JSONObject json;

    public CpE2Closure2(AdEventListener listener, JSONObject json, Object arg1, Object arg2) {
        this.listener = listener;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        this.listener.onEventThree(this.json, this.arg1, this.arg2);
    }
}
