package com.ironsource.adqualitysdk.sdk.bridge;

class HandlerRegistry {
    static HandlerRegistry getInstance() { return null; }
    void register(ScriptHandlerRecord p0) {  }
    void unregister(ScriptHandlerRecord p0) {  }
}
