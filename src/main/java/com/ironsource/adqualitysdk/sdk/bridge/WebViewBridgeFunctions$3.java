/*
 * Built from the functions object, two argument sources, a list, a flag, a scope and a callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

class WebViewBridgeFunctions$3 {
    WebViewBridgeFunctions$3(WebViewBridgeFunctions p0, ArgumentSource p1, ArgumentSource p2, List<Object> p3, boolean p4, Scope p5, JsonCallback p6) {}
}
