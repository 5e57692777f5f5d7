package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;

/** Records the activity that the core was told about, on the main thread. */
final class AfClosure6x1 extends it {
    private final AfClosure6 parent;
    private final Activity activity;

    AfClosure6x1(AfClosure6 outer, Activity activity) {
        this.parent = outer;
        this.activity = activity;
    }

    @Override
    public final void ﻐ() {
        m.ﻐ(activity.getClass().getSimpleName(), AfClosure6.getActivityInfo(activity).toString());
    }
}
