package com.fyber.fairbid.common.lifecycle;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.common.lifecycle.EventStream: only the members that the ad-quality code uses.

public class EventStream {
}
