/*
 * Nests an interface whose default method takes an int and returns at once.
 */
package com.ironsource.adqualitysdk.sdk.i;

class je {
    interface e_2 {
        default void ﾒ(int p0) {  }
    }
}
