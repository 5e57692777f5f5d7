/*
 * Static integer counters and a lock object, shared by every caller class-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeStateI {
    static int index;
    static int key;
    static Object lock = new Object();
    static int position;
    static int seed;
}
