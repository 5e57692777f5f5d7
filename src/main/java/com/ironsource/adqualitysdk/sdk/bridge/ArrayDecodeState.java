/*
 * Shared static index and lock object, with no methods here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ArrayDecodeState {
    static int index;
    static Object lock = new Object();
}
