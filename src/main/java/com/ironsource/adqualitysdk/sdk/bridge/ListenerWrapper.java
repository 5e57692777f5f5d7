package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the listener that a wrapper replaced, so the wrapper can hand each call on to it. */
public abstract class ListenerWrapper<T> {
    private final T original;

    ListenerWrapper(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }
}
