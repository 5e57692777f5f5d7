/*
 * A single default onEvent taking a string, which does nothing unless overridden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface EventCallback {
    default void onEvent(String p0) {  }
}
