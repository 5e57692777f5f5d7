/*
 * Receives web view load errors, unresponsive render processes and lost render processes; the last
 * of these returns a boolean.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface WebErrorHandler {
    void onReceivedError(String url, boolean isCloseable);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess renderProcess);

    boolean onWebRenderingProcessGone(WebView webView, Boolean didCrash);
}
