/*
 * Shared static state: one char, four ints and a lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DeltaCipherState {
    static char current;
    static int index;
    static Object lock = new Object();
    static int mask;
    static int position;
    static int previous;
}
