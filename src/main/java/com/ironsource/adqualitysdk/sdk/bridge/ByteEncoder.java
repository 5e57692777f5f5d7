/*
 * Static encode method that returns null for any input.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class ByteEncoder {
    static String encode(byte[] p0) { return null; }
}
