package com.fyber.fairbid.mediation;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.mediation.MediationManager: only the members that the ad-quality code uses.

public class MediationManager {
    public static com.fyber.fairbid.mediation.MediationManager.Companion Companion;
    public com.fyber.fairbid.sdk.placements.PlacementsHandler getPlacementsHandler() { return null; }
    public static class Companion {
        public com.fyber.fairbid.mediation.MediationManager getInstance() { return null; }
    }
}
