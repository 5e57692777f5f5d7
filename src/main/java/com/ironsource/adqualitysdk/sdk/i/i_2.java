/*
 * Holds two static int fields and one static final Object, nothing more.
 */
package com.ironsource.adqualitysdk.sdk.i;

class i_2 {
    static int ﻐ;
    static final Object ﾇ = new Object();
    static int ﾒ;
}
