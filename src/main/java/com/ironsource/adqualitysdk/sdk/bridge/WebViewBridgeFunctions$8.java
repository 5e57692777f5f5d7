/*
 * Built around one MediaErrorHandler.ErrorListener passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$8 {
    WebViewBridgeFunctions$8(MediaErrorHandler.ErrorListener p0) {}
}
