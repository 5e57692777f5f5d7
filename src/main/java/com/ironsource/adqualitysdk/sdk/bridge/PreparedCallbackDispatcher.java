/*
 * Wraps a media prepared callback so that each prepared event is posted through BridgeInvoker as a
 * task. The wrapped callback then receives the same listener wrapper and MediaPlayer when that
 * task runs, not inside the original call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PreparedCallbackDispatcher implements PreparedListenerWrapper.PreparedCallback {
    final PreparedListenerWrapper.PreparedCallback callback;

    public PreparedCallbackDispatcher(PreparedListenerWrapper.PreparedCallback preparedCallback) {
        this.callback = preparedCallback;
    }

    @Override
    public final void dispatch(PreparedListenerWrapper preparedListener, MediaPlayer mp) {
        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                PreparedCallbackDispatcher.this.callback.dispatch(preparedListener, mp);
            }
        });
    }
}
