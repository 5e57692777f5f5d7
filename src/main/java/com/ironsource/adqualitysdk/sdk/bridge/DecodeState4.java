/*
 * Static int and char fields plus two Object fields, decodeToken and lock, each a distinct new
 * instance; the class has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeState4 {
    static int count;
    static int counter;
    static char current;
    static int cursor;
    static Object decodeToken = new Object();
    static int index;
    static int key;
    static Object lock = new Object();
    static int mask;
    static int position;
    static int previous;
    static char read;
    static int remaining;
    static int write;
    static int xorKey;
}
