/*
 * Adapts the untyped AdEventListener callbacks to typed hooks. Each Object-typed override casts
 * its view argument to WebView and its last argument to Activity, then forwards to the matching
 * typed overload. Those overloads do nothing until a subclass overrides them. The four-argument
 * forms pass their extra stats value through uncast.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsCallbackAdapter implements AdEventListener {

    /**
     * The casts make the typed overload the most specific match; without them the call would
     * resolve back to this method. A non-null argument of another type throws ClassCastException,
     * while null passes through.
     */
    @Override
    public void handleShow(final JSONObject eventParams, Object params, Object targetView) {
        handleShow(eventParams, (WebView) params, (Activity) targetView);
    }

    @Override
    public void handleHide(final JSONObject eventParams, Object params, Object targetView) {
        handleHide(eventParams, (WebView) params, (Activity) targetView);
    }

    @Override
    public void handleClick(final JSONObject eventParams, Object params, Object targetView) {
        handleClick(eventParams, (WebView) params, (Activity) targetView);
    }

    @Override
    public void handleLoad(final JSONObject eventParams, Object params, Object targetView) {
        handleLoad(eventParams, (WebView) params, (Activity) targetView);
    }

    @Override
    public void handleClose(final JSONObject eventParams, Object params, Object targetView) {
        handleClose(eventParams, (WebView) params, (Activity) targetView);
    }

    /**
     * Only close, show and load have a form that carries stats; hide and click reach only the
     * three-argument hooks.
     */
    @Override
    public void handleClose(final JSONObject eventParams, Object o, Object o2, Object o3) {
        handleClose(eventParams, (WebView) o, o2, (Activity) o3);
    }

    @Override
    public void handleShow(JSONObject eventParams, Object o, Object o2, Object o3) {
        handleShow(eventParams, (WebView) o, o2, (Activity) o3);
    }

    @Override
    public void handleLoad(JSONObject eventParams, Object o, Object o2, Object o3) {
        handleLoad(eventParams, (WebView) o, o2, (Activity) o3);
    }

    /**
     * Typed hooks are separate: overriding the three-argument handleShow does not catch events
     * routed to the four-argument one, so a subclass must override both.
     */
    public void handleShow(final JSONObject eventParams, WebView webView, final Activity activity) {
        // override in subclass
    }

    public void handleHide(final JSONObject eventParams, WebView webView, final Activity activity) {
        // override in subclass
    }

    public void handleLoad(final JSONObject eventParams, WebView webView, final Object stats, final Activity activity) {
        // override in subclass
    }

    public void handleClick(final JSONObject eventParams, WebView webView, final Activity activity) {
        // override in subclass
    }

    public void handleShow(final JSONObject eventParams, WebView webView, final Object stats, final Activity activity) {
        // override in subclass
    }

    public void handleLoad(final JSONObject eventParams, WebView webView, final Activity activity) {
        // override in subclass
    }

    public void handleClose(final JSONObject eventParams, WebView webView, final Object stats, final Activity activity) {
        // override in subclass
    }

    public void handleClose(final JSONObject eventParams, WebView webView, final Activity activity) {
        // override in subclass
    }

}
