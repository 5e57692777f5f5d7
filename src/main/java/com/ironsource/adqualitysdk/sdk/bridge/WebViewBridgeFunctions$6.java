/*
 * Built from the functions object, a flag, an argument source, a scope, a callback and an argument
 * list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

class WebViewBridgeFunctions$6 {
    WebViewBridgeFunctions$6(WebViewBridgeFunctions p0, boolean p1, ArgumentSource p2, Scope p3, JsonCallback p4, List<Object> p5) {}
}
