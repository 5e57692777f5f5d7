/* Stand-in for the IronSource (LevelPlay) mediation SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    LevelPlayBannerListener listener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    private String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
