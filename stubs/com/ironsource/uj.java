/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 24 runs its deferred start: the stand-in SDK starts at once. */
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class uj {
    public static void d(InitRequest request, Context context, InitListener listener) {
        listener.onInitSuccess();
    }
}
