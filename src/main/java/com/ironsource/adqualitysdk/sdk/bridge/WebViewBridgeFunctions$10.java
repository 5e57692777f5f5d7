/*
 * Built around one CompletionListenerWrapper.CompletionCallback passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$10 {
    WebViewBridgeFunctions$10(CompletionListenerWrapper.CompletionCallback p0) {}
}
