/*
 * Built around one PreparedListenerWrapper.PreparedCallback passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$5 {
    WebViewBridgeFunctions$5(PreparedListenerWrapper.PreparedCallback p0) {}
}
