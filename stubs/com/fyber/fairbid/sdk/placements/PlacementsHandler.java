package com.fyber.fairbid.sdk.placements;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.sdk.placements.PlacementsHandler: only the members that the ad-quality code uses.

public class PlacementsHandler {
}
