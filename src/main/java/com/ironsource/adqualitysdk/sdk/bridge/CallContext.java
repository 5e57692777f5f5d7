package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Receives the events that a script function raises while it runs. */
interface CallContext {
    void onEvent(String name, List<Object> args);
}
