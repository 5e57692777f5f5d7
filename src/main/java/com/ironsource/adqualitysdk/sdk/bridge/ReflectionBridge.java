/*
 * Static helpers taking a class and an object; as shown, createBridge returns null and
 * isBridgeObject false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ReflectionBridge {
    static Object createBridge(Class p0, Object p1, WebViewBridgeFunctions$9 p2) { return null; }
    static boolean isBridgeObject(Object p0) { return false; }
}
