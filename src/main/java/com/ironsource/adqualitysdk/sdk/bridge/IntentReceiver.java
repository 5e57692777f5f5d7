/*
 * An Android broadcast receiver that passes each received Intent straight to IntentHandler.handle
 * and ignores the Context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
    public IntentReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        IntentHandler.handle(intent);
    }
}
