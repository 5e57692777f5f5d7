/*
 * Wraps a media completion callback so that each completion event is posted through BridgeInvoker
 * as a task. When that task runs, the wrapped callback receives the same wrapper and MediaPlayer,
 * rather than being called on the caller's stack.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionCallbackDispatcher implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;

    public CompletionCallbackDispatcher(CompletionListenerWrapper.CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void dispatch(CompletionListenerWrapper wrapper, MediaPlayer mp) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                CompletionCallbackDispatcher.this.callback.dispatch(wrapper, mp);
            }
        });
    }
}
