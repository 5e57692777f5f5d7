/*
 * Gathers a list of WebViews from any object passed to collect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import java.util.List;

interface WebViewCollector {
    default List<WebView> collect(Object p0) { return null; }
}
