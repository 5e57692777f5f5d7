/*
 * Holds a shared static lock object and two integer counters, index and length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class StringDecoder {
    static int index;
    static int length;
    static Object lock = new Object();
}
