/*
 * Static index, position and lock, with no methods here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class CharDecodeState {
    static int index;
    static Object lock = new Object();
    static int position;
}
