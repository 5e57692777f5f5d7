/*
 * Reacts to every activity destroy by posting a DestroyTask through BridgeInvoker instead of
 * reporting inside the lifecycle callback itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class DestroyListener extends BaseActivityCallbacks {
    public DestroyListener(MediationRevenueReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        BridgeInvoker.post(new DestroyTask(this));
    }

    final MediationRevenueReporter owner;
}
