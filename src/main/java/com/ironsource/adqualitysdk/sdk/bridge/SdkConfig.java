/*
 * An empty class whose only member is an empty nested Settings class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class SdkConfig {
    static class Settings {
    }
}
