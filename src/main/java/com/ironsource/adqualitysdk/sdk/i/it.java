/*
 * A Runnable whose final run() calls the abstract ﻐ(); s_2 posts such tasks to the main looper.
 */
package com.ironsource.adqualitysdk.sdk.i;

abstract class it implements Runnable {
    @Override
    public final void run() {
        ﻐ();
    }

    public abstract void ﻐ();
}
