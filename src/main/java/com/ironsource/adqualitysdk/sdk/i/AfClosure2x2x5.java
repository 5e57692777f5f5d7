/*
 * Carries a failed reply and its message so that, when ﻐ runs, both reach the ﻐ method of
 * AfClosure2's callback unchanged.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure2x2x5 extends it {
    private AfClosure2x2 parent;
    private iq result;
    private String message;

    public AfClosure2x2x5(AfClosure2x2 outer, iq result, String message) {
        this.parent = outer;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void ﻐ() {
        parent.outer.callback.ﻐ(result, message);
    }
}
