/*
 * Shared static state for two values with their rows and columns, plus a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class PairCipher {
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static Object lock = new Object();
    static int second;
    static int secondColumn;
    static int secondRow;
}
