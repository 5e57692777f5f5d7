/*
 * Wraps a click listener so that each click is posted through BridgeInvoker as a task instead of
 * being handled inline. The wrapped listener later receives the same handler and view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ClickCallbackDispatcher implements ViewClickHandler.ClickListener {
    final ViewClickHandler.ClickListener callback;

    public ClickCallbackDispatcher(ViewClickHandler.ClickListener onClickCallback) {
        this.callback = onClickCallback;
    }

    @Override
    public final void onClick(ViewClickHandler listener, View view) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                ClickCallbackDispatcher.this.callback.onClick(listener, view);
            }
        });
    }
}
