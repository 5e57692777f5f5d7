/*
 * Holds one JsonCallback reference and no behaviour.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CpClosure4 {
    JsonCallback callback;
}
