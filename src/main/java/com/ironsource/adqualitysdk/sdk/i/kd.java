/*
 * One static method taking three strings and a Throwable; its body is empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

class kd {
    static void ｋ(String p0, String p1, String p2, Throwable p3) {  }
}
