/*
 * Carries a successful reply so that, when ﻐ runs, it reaches the callback AfClosure2 was created
 * with.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure2x2x3 extends it {
    private AfClosure2x2 parent;
    private iq result;

    public AfClosure2x2x3(AfClosure2x2 outer, iq result) {
        this.parent = outer;
        this.result = result;
    }

    @Override
    public final void ﻐ() {
        parent.outer.callback.ﾇ(result);
    }
}
