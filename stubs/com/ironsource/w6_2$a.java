/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 26 runs its deferred call: the views are kept. */
package com.ironsource;

import android.view.View;

public class w6_2$a {
    public static void b(w6_2 self, View adView, View container) {
        self.adView = adView;
        self.container = container;
    }
}
