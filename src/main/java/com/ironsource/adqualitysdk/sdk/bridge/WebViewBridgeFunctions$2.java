/*
 * Built around one SeekCompleteListenerWrapper.SeekCompleteCallback passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class WebViewBridgeFunctions$2 {
    WebViewBridgeFunctions$2(SeekCompleteListenerWrapper.SeekCompleteCallback p0) {}
}
