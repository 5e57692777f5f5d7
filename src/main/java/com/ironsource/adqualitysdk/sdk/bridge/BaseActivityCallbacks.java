/*
 * Single destroy hook with an empty body, for subclasses to override.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

class BaseActivityCallbacks {
    public void onActivityDestroyed(Activity p0) {  }
}
