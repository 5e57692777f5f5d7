/*
 * Static int fields and a lock; reverseSchedule does nothing and roundFunction returns zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class BlockDecoderState {
    static int index;
    static int left;
    static Object lock = new Object();
    static int right;
    static void reverseSchedule(int[] p0) {  }
    static int roundFunction(Object p0) { return 0; }
}
