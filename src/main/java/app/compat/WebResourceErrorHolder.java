/*
 * Holds a platform WebResourceError and its WebView boundary-interface counterpart as two public
 * fields.
 */
package app.compat;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorHolder extends Z0.f_2 {

    public WebResourceError error;
    public WebResourceErrorBoundaryInterface errorBoundary;

}
