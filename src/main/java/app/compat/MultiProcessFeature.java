/*
 * Reports multi-process WebView support, asking the WebView glue statics only after the superclass
 * check passes and com.bumptech.glide.d_2.q accepts "MULTI_PROCESS".
 */
package app.compat;

import androidx.webkit.internal.WebViewGlueCommunicator;

public final class MultiProcessFeature extends b {
    public MultiProcessFeature(String webkitFeatureName, String sdkFeatureName, int minApiLevel) {
        super(webkitFeatureName, sdkFeatureName, minApiLevel);
    }

    @Override
    public final boolean b() {
        if (super.b() && com.bumptech.glide.d_2.q("MULTI_PROCESS")) {
            int paddedSdkVersion = Z0.k_2.a;
            if (t.f.b()) {
                return WebViewGlueCommunicator.getFactory().getStatics().isMultiProcessEnabled();
            } else {
                // Reached when t.f.b() is false; the call throws instead of returning false.
                throw t.a();
            }
        }
        return false;
    }
}
