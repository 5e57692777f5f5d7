package com.ironsource.adqualitysdk.sdk.bridge;

/** Tells the listeners that revenue reporting is switched on. */
final class EventEnableRevenueReporting extends Event {
}
