/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 25 runs its deferred LevelPlay start: the stand-in SDK starts at once. */
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class ul {
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        listener.onInitSuccess();
    }
}
