package com.ironsource.adqualitysdk.sdk.i;

/** Tells the request's callback that the request failed, with the answer's body. */
final class AfClosure2x2x4 extends it {
    private final AfClosure2x2 parent;
    private final iq result;
    private final int code;
    private final String body;

    AfClosure2x2x4(AfClosure2x2 outer, iq result, int code, String body) {
        this.parent = outer;
        this.result = result;
        this.code = code;
        this.body = body;
    }

    @Override
    public final void ﻐ() {
        parent.outer.callback.ﻐ(result, body);
    }
}
