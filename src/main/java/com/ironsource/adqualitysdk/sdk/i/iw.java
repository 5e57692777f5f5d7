/*
 * Interface taking an iq answer, with a string in ﻐ; both defaults are empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

interface iw {
    default void ﻐ(iq p0, String p1) {  }
    default void ﾇ(iq p0) {  }
}
