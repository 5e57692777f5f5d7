package com.fyber.fairbid.mediation.abstr;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.mediation.abstr.NetworkAdapter: only the members that the ad-quality code uses.

public class NetworkAdapter {
}
