/*
 * A static char, a position and a lock object, shared class-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class LiteralCipherState {
    static char lastValue;
    static Object lock = new Object();
    static int position;
}
