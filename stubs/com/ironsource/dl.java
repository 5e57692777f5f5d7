/* Stand-in for an obfuscated internal ad unit of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 20 runs its deferred call: the ad that failed and why are kept. */
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class dl {
    public LevelPlayAdInfo adInfo;
    public LevelPlayAdError error;

    public static void o(dl self, LevelPlayAdInfo adInfo, LevelPlayAdError error) {
        self.adInfo = adInfo;
        self.error = error;
    }
}
