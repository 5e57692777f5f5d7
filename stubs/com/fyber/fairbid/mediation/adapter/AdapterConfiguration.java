package com.fyber.fairbid.mediation.adapter;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.mediation.adapter.AdapterConfiguration: only the members that the ad-quality code uses.

public class AdapterConfiguration {
}
