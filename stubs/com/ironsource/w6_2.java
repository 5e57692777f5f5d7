/* Stand-in for an obfuscated internal ad view holder of the IronSource SDK (IronSource mediation cannot be had here): the views it shows. */
package com.ironsource;

import android.view.View;

public class w6_2 {
    public View adView;
    public View container;
}
