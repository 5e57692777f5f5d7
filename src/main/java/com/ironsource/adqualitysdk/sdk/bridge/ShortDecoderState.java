/*
 * A shared static lock, with integer counter, key, position and previous fields and a current
 * char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ShortDecoderState {
    static int counter;
    static char current;
    static int key;
    static Object lock = new Object();
    static int position;
    static int previous;
}
