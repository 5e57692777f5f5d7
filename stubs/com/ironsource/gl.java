/* Stand-in for an obfuscated internal full-screen ad of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 22 runs its deferred show: nothing was loaded, so nothing shows; the request is kept. */
package com.ironsource;

import android.app.Activity;

public class gl {
    public Activity activity;
    public String placementName;

    public static void r(gl self, Activity activity, String placementName) {
        self.activity = activity;
        self.placementName = placementName;
    }
}
