/*
 * Contract for pushing fullscreen, visibility and consent state into an ad web view, and for
 * attaching its error handler, MRAID command processor and observer.
 */
package app.webview;

import com.vungle.ads.internal.omsdk.WebViewObserver;

public interface AdWebBridge {
    void notifyPropertiesChange(boolean isFullscreen);

    void setAdVisibility(boolean isVisible);

    void setConsentStatus(boolean status, String amazonAppId, String amazonBidId, String adsGtin, String responseBody);

    void setErrorHandler(WebErrorHandler handler);

    void setMraidDelegate(MraidCommandProcessor processor);

    void setWebViewObserver(WebViewObserver observer);
}
