/*
 * Static cursor, index and shared lock object, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class BlockCipherState {
    static int cursor;
    static int index;
    static Object lock = new Object();
}
