/*
 * Wraps a media seek-complete callback so that each seek-complete event is posted through
 * BridgeInvoker as a task. The wrapped callback then receives the same wrapper and MediaPlayer
 * when that task runs, rather than inside the original dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class SeekCompleteCallbackDispatcher implements SeekCompleteListenerWrapper.SeekCompleteCallback {
    final SeekCompleteListenerWrapper.SeekCompleteCallback callback;

    public SeekCompleteCallbackDispatcher(SeekCompleteListenerWrapper.SeekCompleteCallback seekCompleteCallback) {
        this.callback = seekCompleteCallback;
    }

    @Override
    public final void dispatch(SeekCompleteListenerWrapper wrapper, MediaPlayer mp) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                SeekCompleteCallbackDispatcher.this.callback.dispatch(wrapper, mp);
            }
        });
    }
}
