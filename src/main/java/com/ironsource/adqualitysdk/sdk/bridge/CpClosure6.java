/*
 * Implements ViewFilter by running the ArgumentSource with the callback's call context and the
 * view as its single argument, accepting the view when the result's asBoolean() is true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class CpClosure6 implements ViewFilter {
    private JsonCallback callback;
    private ArgumentSource source;

    public CpClosure6(JsonCallback callback, ArgumentSource source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final boolean accept(View view) {
        return this.source.evaluate(JsonCallback.getCallContext(this.callback), this.callback, Collections.singletonList(view)).asBoolean();
    }
}
