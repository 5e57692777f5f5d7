/*
 * A shared static lock with integer and long working fields, plus three static routines that each
 * take a long, a char array and an int and return a char array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class XorCipher {
    static int index;
    static int key;
    static int keyIndex;
    static Object lock = new Object();
    static int offset;
    static int pos;
    static int position;
    static int prev;
    static long scratch;
    static char[] applyCipher(long p0, char[] p1, int p2) { return null; }
    static char[] prepare(long p0, char[] p1, int p2) { return null; }
    static char[] transform(long p0, char[] p1, int p2) { return null; }
}
