/*
 * Static int and char fields plus a lock object; the class has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class CharDecoderState {
    static int counter;
    static int index;
    static char last;
    static char lastChar;
    static Object lock = new Object();
    static int position;
    static char prevChar;
    static char temp;
    static char value;
}
