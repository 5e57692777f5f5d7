/*
 * A shared static lock plus three integer fields: current, index and rotation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ShiftDecoderState {
    static int current;
    static int index;
    static Object lock = new Object();
    static int rotation;
}
