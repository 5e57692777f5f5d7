/* Stand-in for the webkit feature check that R8 moved here: whether the WebView reports the named feature. */
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    public static boolean q(String feature) {
        return app.compat.t.features().contains(feature);
    }
}
