/*
 * Static counters with two distinct lock objects, LOCK and lock, and no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeState3 {
    static Object LOCK = new Object();
    static int count;
    static int index;
    static int length;
    static Object lock = new Object();
    static int position;
}
