/*
 * Holds the settings for one report: the FeatureGate, the flags and the ad type. When run, it
 * wraps itself in a DispatchTask and hands that to BridgeInvoker.runAsync. The later tasks in the
 * chain read these fields back by walking their links to this object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class TaskRunnable implements TaskCallback {
    final FeatureGate featureGate;
    final boolean dispatchEnabled;
    final Context context;
    final boolean useAdType;
    final String adType;
    final boolean refreshAfter;

    public TaskRunnable(FeatureGate featureGate, boolean dispatchEnabled, Context context, boolean useAdType, String adType, boolean refreshAfter) {
        this.featureGate = featureGate;
        this.dispatchEnabled = dispatchEnabled;
        this.context = context;
        this.useAdType = useAdType;
        this.adType = adType;
        this.refreshAfter = refreshAfter;
    }

    @Override
    public final void run() {
        BridgeInvoker.runAsync(new DispatchTask(this));
    }
}
