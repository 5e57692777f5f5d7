package com.ironsource.adqualitysdk.sdk.bridge;

/** An event that the SDK's dispatcher hands to its listeners. */
class Event {
}
