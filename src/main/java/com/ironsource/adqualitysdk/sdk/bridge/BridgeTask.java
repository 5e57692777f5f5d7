/*
 * Task2 subtype whose sendEvent ignores its arguments and does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

abstract class BridgeTask extends Task2 {
    void sendEvent(String name, ResultCallback callback) {
    }
}
