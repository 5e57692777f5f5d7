/*
 * Built from the functions object, an argument list, a flag, an argument source, a scope and a
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

class WebViewBridgeFunctions$1 {
    WebViewBridgeFunctions$1(WebViewBridgeFunctions p0, List<Object> p1, boolean p2, ArgumentSource p3, Scope p4, JsonCallback p5) {}
}
