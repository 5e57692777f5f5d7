/*
 * Defers one dispatch to the owner's JsonCallback: run() sends the stored event name with both
 * flags false and the activity as the only argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class CpClosure4x5 extends Task2 {
    private CpClosure4 owner;
    private Activity activity;
    private String eventName;

    public CpClosure4x5(CpClosure4 owner, String name, Activity activity) {
        this.owner = owner;
        this.eventName = name;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // owner.callback is read when run() executes, not when the task is built, so it reflects
        // the owner's field at that moment.
        JsonCallback.dispatch(this.owner.callback, eventName, false, false, Collections.singletonList(activity));
    }
}
