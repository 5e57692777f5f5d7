/*
 * A static handle method taking an Intent; its shown body is empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;

class IntentHandler {
    static void handle(Intent p0) {  }
}
