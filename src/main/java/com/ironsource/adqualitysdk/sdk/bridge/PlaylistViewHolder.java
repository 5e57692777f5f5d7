/*
 * Holds only static int and char fields shared class-wide, plus a lock object; it has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class PlaylistViewHolder {
    static int count;
    static char current;
    static int cursor;
    static int index;
    static int key;
    static Object lock = new Object();
    static int mBleAdvertiseInterval;
    static int mBleScanMode;
    static int mask;
    static int previous;
    static char read;
    static int readIndex;
}
