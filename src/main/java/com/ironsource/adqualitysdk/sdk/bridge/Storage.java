/*
 * An empty class with no fields or methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class Storage {
}
