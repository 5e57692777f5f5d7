/* Stand-in for the Facebook SDK's WebDialog (a sign-in SDK, not rebuilt) that app.base.ui.ClickListener cancels. */
package com.facebook.internal;

public class WebDialog {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
