/*
 * Static key and position integers shared class-wide, with a lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class IndexXorState {
    static int key;
    static Object lock = new Object();
    static int position;
}
