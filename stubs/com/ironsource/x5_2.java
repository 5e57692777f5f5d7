/* Stand-in for an obfuscated internal banner layout of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 27 runs its deferred call: the banner's view goes into its frame. */
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5_2 {
    public final FrameLayout frame;

    public x5_2(FrameLayout frame) {
        this.frame = frame;
    }

    public static void J(x5_2 self, View view, FrameLayout.LayoutParams params) {
        self.frame.removeAllViews();
        self.frame.addView(view, params);
    }
}
