/*
 * Wraps one int; fromInt makes a new holder on every call, and getPrimaryInfo boxes the value
 * back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A numbered kind of ad information. */
final class InfoHolder {
    private final int value;

    private InfoHolder(int value) {
        this.value = value;
    }

    static InfoHolder fromInt(int value) {
        return new InfoHolder(value);
    }

    Integer getPrimaryInfo() {
        return value;
    }
}
