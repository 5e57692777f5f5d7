/*
 * Static integer fields in matching pairs (A/B, first/second, 1/2) plus a lock object; being
 * static, every caller reads and writes one shared copy, and lock is one shared object to
 * synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DecodeStateJ {
    static int charA;
    static int charB;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int first;
    static int firstQuot;
    static int firstRem;
    static int index;
    static Object lock = new Object();
    static int quotientA;
    static int quotientB;
    static int remA;
    static int remB;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;
    static int secondQuot;
    static int secondRem;
}
