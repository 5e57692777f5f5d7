/*
 * Defers one jb.a_2 action; running ﻐ simply calls that action's ｋ method.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure2x2x1 extends it {
    private jb.a_2 action;

    public AfClosure2x2x1(jb.a_2 action) {
        this.action = action;
    }

    @Override
    public final void ﻐ() {
        action.ｋ();
    }
}
