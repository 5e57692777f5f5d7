/*
 * Holds a reference to a RuleBase instance and nothing else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdWebViewOwner {
    RuleBase outer;
}
