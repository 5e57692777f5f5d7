/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 19 runs its deferred call: an impression goes to its listener. */
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5_2 {
    public static void b(d5_2 self, ImpressionDataListener listener, ImpressionData data) {
        listener.onImpressionSuccess(data);
    }
}
