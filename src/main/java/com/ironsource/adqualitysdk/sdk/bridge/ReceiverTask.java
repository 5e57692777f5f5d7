/*
 * Posted half of ReceiverAdapter. It holds the receiver plus the context and intent of one
 * broadcast. When run, it reads the receiver's source, scope, command and arguments at that moment
 * and calls them through invokeReceiver.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends Task2 {
    private Context context;
    private Intent intent;
    private ReceiverAdapter listener;

    public ReceiverTask(ReceiverAdapter receiverAdapter, Context context2, Intent intent2) {
        this.listener = receiverAdapter;
        this.context = context2;
        this.intent = intent2;
    }

    @Override
    public final void run() {
        ReceiverAdapter.invokeReceiver(this.listener, this.listener.listener, this.listener.scope, this.listener.command, this.listener.mArgs, this.context, this.intent);
    }
}
