/*
 * Posts each media error event to the wrapped listener as a task. onError itself always returns
 * false at once, before the wrapped listener has run, so whatever that listener returns is
 * discarded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ErrorCallbackDispatcher implements MediaErrorHandler.ErrorListener {
    final MediaErrorHandler.ErrorListener callback;

    public ErrorCallbackDispatcher(MediaErrorHandler.ErrorListener onErrorCallback) {
        this.callback = onErrorCallback;
    }

    @Override
    public final boolean onError(MediaErrorHandler listener, MediaPlayer mp, int what, int extra) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                ErrorCallbackDispatcher.this.callback.onError(listener, mp, what, extra);
            }
        });
        return false;
    }
}
