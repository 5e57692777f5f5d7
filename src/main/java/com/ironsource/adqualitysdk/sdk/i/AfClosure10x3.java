/*
 * Follow-up built by AfClosure10; when ﻐ runs it calls af.ﾇ on that closure's owner.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure10x3 extends it {
    private AfClosure10 parent;

    public AfClosure10x3(AfClosure10 outer) {
        this.parent = outer;
    }

    @Override
    public final void ﻐ() {
        af.ﾇ(parent.owner);
    }
}
