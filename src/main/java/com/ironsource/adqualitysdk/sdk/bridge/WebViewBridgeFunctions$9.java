/*
 * Built from the functions object, a string, a flag and a JsonCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$9 {
    WebViewBridgeFunctions$9(WebViewBridgeFunctions p0, String p1, boolean p2, JsonCallback p3) {}
}
