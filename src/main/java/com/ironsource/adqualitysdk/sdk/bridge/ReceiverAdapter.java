/*
 * BroadcastReceiver that turns each broadcast into a bridge call. The stored argument list is
 * joined with this receiver, the context and the intent, then passed with the stored scope and
 * command to the argument source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverAdapter extends BroadcastReceiver {
    final ArgumentSource listener;
    final List mArgs;
    final Scope scope;
    private WebViewBridgeFunctions functions;
    final CommandContext command;
    private boolean direct;

    public ReceiverAdapter(WebViewBridgeFunctions zN, boolean z, ArgumentSource argumentSource, Scope scope2, CommandContext commandContext, List list) {
        this.functions = zN;
        this.direct = z;
        this.listener = argumentSource;
        this.scope = scope2;
        this.command = commandContext;
        this.mArgs = list;
    }

    /**
     * Static so that ReceiverTask can reuse it for the posted path; both paths then build the
     * argument list the same way.
     */
    public static void invokeReceiver(ReceiverAdapter receiverAdapter, ArgumentSource argumentSource, Scope scope2, CommandContext commandContext, List list, Context context, Intent intent) {
        argumentSource.invoke(scope2, commandContext, WebViewBridgeFunctions.joinArgumentLists(list, new Object[]{receiverAdapter, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When direct is set, the call runs inside onReceive on the broadcast's thread. Otherwise
        // a ReceiverTask carrying this broadcast's context and intent is posted.
        if (this.direct) {
            invokeReceiver(this, this.listener, this.scope, this.command, this.mArgs, context, intent);
            return;
        }
        BridgeInvoker.post(new ReceiverTask(this, context, intent));
    }
}
