/*
 * Nests TouchListener, whose dispatch takes the handler, the View and the MotionEvent and answers
 * false by default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

class ViewTouchHandler {
    static class TouchListener {
        public boolean dispatch(ViewTouchHandler p0, View p1, MotionEvent p2) { return false; }
    }
}
