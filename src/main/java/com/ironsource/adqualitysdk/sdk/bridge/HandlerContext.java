/*
 * A marker interface: adds nothing to CallContext, only a distinct type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface HandlerContext extends CallContext {
}
