/*
 * A generic accessor whose default get returns an Object rather than the type parameter T.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface ValueAccessor<T> {
    default Object get() { return null; }
}
