/*
 * A holder whose getValue answers null unless a subclass overrides it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ResultHolder {
    Object getValue() { return null; }
}
