/*
 * Static counters and two separate lock objects, LOCK and lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class CharCodecState {
    static Object LOCK = new Object();
    static int counter;
    static int index;
    static Object lock = new Object();
    static int position;
}
