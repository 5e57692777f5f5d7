/* Stand-in for Vungle's internal web-view observer type, which app.webview.AdWebBridge accepts (Vungle is not served). */
package com.vungle.ads.internal.omsdk;

public interface WebViewObserver {
}
