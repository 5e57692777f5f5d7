/*
 * Static fields, two separate lock objects and three char-array methods; each method here returns
 * null whatever its long, array and int arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeState2 {
    static Object LOCK = new Object();
    static int counter;
    static int index;
    static Object lock = new Object();
    static int multiplier;
    static int offset;
    static int position;
    static char[] decodeChars(long p0, char[] p1, int p2) { return null; }
    static char[] prepare(long p0, char[] p1, int p2) { return null; }
    static char[] transform_char_array(long p0, char[] p1, int p2) { return null; }
}
