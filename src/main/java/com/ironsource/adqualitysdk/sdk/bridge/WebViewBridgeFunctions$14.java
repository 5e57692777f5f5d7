/*
 * Built around one ViewClickHandler.ClickListener passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$14 {
    WebViewBridgeFunctions$14(ViewClickHandler.ClickListener p0) {}
}
