/* Stand-in for an obfuscated internal native ad of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 21 runs its deferred call: the loaded ad's data and view binder are kept. */
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class en {
    public AdapterNativeAdData data;
    public AdapterNativeAdViewBinder binder;

    public static void P(en self, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
        self.data = data;
        self.binder = binder;
    }
}
