/*
 * Nests a static class with one no-argument method whose body is empty.
 */
package com.ironsource.adqualitysdk.sdk.i;

class jb {
    static class a_2 {
        void ｋ() {  }
    }
}
