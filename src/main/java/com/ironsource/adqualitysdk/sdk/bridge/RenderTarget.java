/*
 * Declares a test on a ValueAccessor whose default answer is false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface RenderTarget {
    default boolean matches(ValueAccessor p0) { return false; }
}
