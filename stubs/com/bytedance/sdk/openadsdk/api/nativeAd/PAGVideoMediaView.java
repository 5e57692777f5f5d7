/* Stand-in for the Pangle ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGVideoMediaView extends FrameLayout {
    private PAGVideoAdListener videoAdListener;

    public PAGVideoMediaView(Context context) {
        super(context);
    }

    public void setVideoAdListener(PAGVideoAdListener listener) {
        this.videoAdListener = listener;
    }
}
