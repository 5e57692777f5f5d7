/*
 * A class whose getName, as shown, returns null as an Object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class Identifier {
    Object getName() { return null; }
}
