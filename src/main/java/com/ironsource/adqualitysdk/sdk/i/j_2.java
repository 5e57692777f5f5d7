/*
 * Holds seven static int fields and one static final Object.
 */
package com.ironsource.adqualitysdk.sdk.i;

class j_2 {
    static int ﮐ;
    static int ﱡ;
    static final Object ﺙ = new Object();
    static int ﻐ;
    static int ﻛ;
    static int ｋ;
    static int ﾇ;
    static int ﾒ;
}
