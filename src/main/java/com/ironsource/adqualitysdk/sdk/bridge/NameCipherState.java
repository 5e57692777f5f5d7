/*
 * A single static position and a lock object, shared class-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class NameCipherState {
    static Object lock = new Object();
    static int position;
}
