/*
 * Four default methods, each returning null, so an implementer overrides only those it needs; call
 * and invoke share one signature.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.List;

interface Invocable {
    default Object call(String p0, List<Object> p1, CallContext p2) { return null; }
    default Object get() { return null; }
    default Field getField() { return null; }
    default Object invoke(String p0, List<Object> p1, CallContext p2) { return null; }
}
