/*
 * Wraps a touch callback so that each touch is posted through BridgeInvoker as a task. dispatch
 * always returns false immediately, so the wrapped callback's result never reaches the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchCallbackDispatcher implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;

    public TouchCallbackDispatcher(TouchListenerWrapper.TouchCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public final boolean dispatch(TouchListenerWrapper listener, View view, MotionEvent ev) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                TouchCallbackDispatcher.this.callback.dispatch(listener, view, ev);
            }
        });
        return false;
    }
}
