/*
 * Static current, index and shift integers shared class-wide, with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecryptState {
    static int current;
    static int index;
    static Object lock = new Object();
    static int shift;
}
