/*
 * Shared static values with row and column positions in two naming sets, plus a lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class PairCipherState {
    static int charA;
    static int charB;
    static int colA;
    static int colB;
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static Object lock = new Object();
    static int rowA;
    static int rowB;
    static int second;
    static int secondColumn;
    static int secondRow;
}
