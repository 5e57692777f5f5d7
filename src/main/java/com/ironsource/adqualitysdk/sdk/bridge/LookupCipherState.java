/*
 * Static index and length integers shared class-wide, with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class LookupCipherState {
    static int index;
    static int length;
    static Object lock = new Object();
}
