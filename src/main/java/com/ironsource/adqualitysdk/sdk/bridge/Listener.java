/*
 * Receives Event objects; EventDispatcher2 calls onEvent once per dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface Listener {
    void onEvent(Event event);
}
