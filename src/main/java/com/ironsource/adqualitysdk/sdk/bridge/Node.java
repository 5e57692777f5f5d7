package com.ironsource.adqualitysdk.sdk.bridge;

/** A statement of a script: resolves to a value in a scope. */
abstract class Node {
    public abstract ValueHolder resolve(Scope scope, JsonCallback callback);
}
