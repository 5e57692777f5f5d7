/*
 * Built around one ViewTouchHandler.TouchListener passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$15 {
    WebViewBridgeFunctions$15(ViewTouchHandler.TouchListener p0) {}
}
