/*
 * A shared static lock, int index and key fields, and a current char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class XorCipherState {
    static char current;
    static int index;
    static int key;
    static Object lock = new Object();
}
