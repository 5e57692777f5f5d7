package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.ShowOptions: only the members that the ad-quality code uses.

public class ShowOptions {
}
