/*
 * Event sink for ad activity in which every method is a default no-op, so an implementer overrides
 * only the callbacks it cares about. Each call takes a JSONObject as its first argument. The onAd*
 * callbacks take the type parameters T0 and T1, while the dispatch and handle* families take
 * untyped Objects or a WebView. getTag returns null unless it is overridden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import org.json.JSONObject;

interface AdEventListener<T0, T1> {
    /**
     * These overloads differ only in the second parameter's static type, so a WebView argument
     * selects this form over the Object form at compile time.
     */
    default void dispatchEvent(JSONObject p0, WebView p1, Object p2) {  }
    default void dispatchEvent(JSONObject p0, Object p1, Object p2) {  }
    default String getTag(Object p0) { return null; }
    default void handleClick(JSONObject p0, Object p1, Object p2) {  }
    default void handleClose(JSONObject p0, Object p1, Object p2) {  }
    /**
     * The four-argument close, load and show forms are separate methods, so overriding a
     * three-argument form leaves them unchanged.
     */
    default void handleClose(JSONObject p0, Object p1, Object p2, Object p3) {  }
    default void handleEvent(JSONObject p0, WebView p1, Object p2) {  }
    default void handleEvent(JSONObject p0, Object p1, Object p2) {  }
    default void handleHide(JSONObject p0, Object p1, Object p2) {  }
    default void handleLoad(JSONObject p0, Object p1, Object p2) {  }
    default void handleLoad(JSONObject p0, Object p1, Object p2, Object p3) {  }
    default void handleShow(JSONObject p0, Object p1, Object p2) {  }
    default void handleShow(JSONObject p0, Object p1, Object p2, Object p3) {  }
    default void onAdClicked(JSONObject p0, T0 p1, T1 p2) {  }
    default void onAdClosed(JSONObject p0, T0 p1, T1 p2) {  }
    default void onAdError(JSONObject p0, T0 p1, Object p2, T1 p3) {  }
    default void onAdFailed(JSONObject p0, T0 p1, T1 p2) {  }
    default void onAdLoaded(JSONObject p0, T0 p1, T1 p2) {  }
    default void onAdRequested(JSONObject p0, T0 p1, Object p2, T1 p3) {  }
    default void onAdResult(JSONObject p0, T0 p1, Object p2, T1 p3) {  }
    default void onAdShown(JSONObject p0, T0 p1, T1 p2) {  }
    default void onEventFive(JSONObject p0, Object p1, Object p2) {  }
    default void onEventFour(JSONObject p0, Object p1, Object p2) {  }
    default void onEventOne(JSONObject p0, Object p1, Object p2) {  }
    default void onEventSeven(JSONObject p0, Object p1, Object p2, Object p3) {  }
    default void onEventSix(JSONObject p0, Object p1, Object p2, Object p3) {  }
    default void onEventThree(JSONObject p0, Object p1, Object p2) {  }
    default void onEventTwo(JSONObject p0, Object p1, Object p2) {  }
}
