/*
 * Only static int fields and one lock object, with no methods; the fields are package-visible
 * class state, so every thread in the package sees the same values and nothing here synchronizes
 * access.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class CipherState {
    static int secondColumn;
    static int secondRow;
    static int firstColumn;
    static int firstRow;
    static int c1;
    static int c2;
    static int charA;
    static int charB;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int first;
    static int index;
    static Object lock = new Object();
    static int pos;
    static int position;
    static int quotientA;
    static int quotientB;
    static int remA;
    static int remB;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;
}
