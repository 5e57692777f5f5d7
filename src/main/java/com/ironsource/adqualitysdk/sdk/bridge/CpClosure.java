/*
 * Bridges CallContext events into a JsonCallback by reporting each event three times: once on the
 * calling thread, then twice more from tasks posted through the same callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CpClosure implements CallContext {
    final JsonCallback callback;

    public CpClosure(JsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(final String name, List<Object> args) {
        // The three stages differ only in the two dispatch flags: (true,false) here, then
        // (false,false) and (false,true) from the posted tasks, which are posted with postTask
        // flags false and true.
        JsonCallback.dispatch(this.callback, name, true, false, args);
        JsonCallback.postTask(this.callback, new Task1() {
            @Override
            public final void run() {
                JsonCallback.dispatch(CpClosure.this.callback, name, false, false, args);
            }
        }, false);
        JsonCallback.postTask(this.callback, new Task1() {
            @Override
            public final void run() {
                JsonCallback.dispatch(CpClosure.this.callback, name, false, true, args);
            }
        }, true);
    }
}
