/*
 * Static int and char fields with one lock object; there are no methods, so all state is
 * class-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeState {
    static int count;
    static int current;
    static int index;
    static char lastChar;
    static int length;
    static Object lock = new Object();
    static int position;
    static int rotation;
    static int shift;
    static int value;
}
