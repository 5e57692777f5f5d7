/*
 * A shared static lock plus index and length integers, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class TableDecoderState {
    static int index;
    static int length;
    static Object lock = new Object();
}
