/*
 * Stand-in for androidx.webkit's WebViewFeatureInternal helpers (1.5+, not served): whether the WebView's support
 * library glue is there, the features it reports, and the error for an unsupported call.
 */
package app.compat;

import androidx.webkit.internal.WebViewGlueCommunicator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class t {
    /** Whether the WebView answers the support library at all. */
    public static final class Glue {
        public boolean b() {
            try {
                return WebViewGlueCommunicator.getFactory() != null;
            } catch (RuntimeException | LinkageError e) {
                return false;
            }
        }
    }

    public static final Glue f = new Glue();

    private t() {
    }

    /** The features the WebView reports. */
    public static List<String> features() {
        try {
            return Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures());
        } catch (RuntimeException | LinkageError e) {
            return Collections.emptyList();
        }
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
