package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

class Handler2 {
    public Object handle(List<Object> p0, CallContext p1) { return null; }
}
