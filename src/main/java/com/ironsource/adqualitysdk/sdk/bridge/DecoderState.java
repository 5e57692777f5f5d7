/*
 * A single static index shared class-wide, plus a lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecoderState {
    static int index;
    static Object lock = new Object();
}
