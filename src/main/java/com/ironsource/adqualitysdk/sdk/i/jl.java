/*
 * Interface with two default methods, each taking an Activity; both bodies are empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;

interface jl {
    default void ﻐ(Activity p0) {  }
    default void ﾇ(Activity p0) {  }
}
