/*
 * A shared static lock plus length and position integers, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class TableCipher {
    static int length;
    static Object lock = new Object();
    static int position;
}
