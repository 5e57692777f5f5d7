/*
 * A shared static lock, offset and position, beside a static char-array prepare routine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class SeededXorCipher {
    static Object lock = new Object();
    static long offset;
    static int position;
    static char[] prepare(long p0, char[] p1, int p2) { return null; }
}
