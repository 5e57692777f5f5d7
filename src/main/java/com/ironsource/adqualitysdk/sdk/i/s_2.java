package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;
import android.os.Looper;

/** Runs the core's closures on the main thread. */
final class s_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private s_2() {
    }

    static void ﻐ(it task) {
        MAIN.post(task);
    }

    static void ﾇ(it task) {
        MAIN.post(task);
    }
}
