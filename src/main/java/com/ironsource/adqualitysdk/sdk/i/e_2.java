/*
 * Holds static int fields and one shared Object; one static method returns 0, the other takes an
 * int array.
 */
package com.ironsource.adqualitysdk.sdk.i;

class e_2 {
    static int ﻛ;
    static final Object ｋ = new Object();
    static int ﾇ;
    static int ﾒ;
    static int ﻛ(Object p0) { return 0; }
    static void ｋ(int[] p0) {  }
}
