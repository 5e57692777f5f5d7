/*
 * Nests ClickListener, whose dispatch and onClick take the handler and the clicked View; both
 * defaults are empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

class ViewClickHandler {
    interface ClickListener {
        default void dispatch(ViewClickHandler p0, View p1) {  }
        default void onClick(ViewClickHandler p0, View p1) {  }
    }
}
