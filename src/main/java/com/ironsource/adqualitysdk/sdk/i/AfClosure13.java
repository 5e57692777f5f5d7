/*
 * Reacts to a progress value by clearing the owner's Handler queue and posting one AfClosure13x2
 * run, either at once or after af.ﭖ(owner)'s delay.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;

final class AfClosure13 implements je.e_2 {
    final af owner;
    private boolean handleError;

    public AfClosure13(af outer, boolean handleError) {
        this.owner = outer;
        this.handleError = handleError;
    }

    @Override
    public final void ﾒ(int progress) {
        Handler handler = af.ﮐ(owner);
        // Clearing every queued callback first means repeated calls leave only the newest run
        // pending.
        handler.removeCallbacksAndMessages(null);

        Handler handler2 = af.ﮐ(owner);
        // The delay is zero when af.ﻐ accepts the progress or handleError is set, and af.ﭖ's value
        // otherwise.
        long delay = (af.ﻐ(owner, progress) || handleError) ? 0L : af.ﭖ(owner);
        handler2.postDelayed(new AfClosure13x2(this), delay);
    }
}
