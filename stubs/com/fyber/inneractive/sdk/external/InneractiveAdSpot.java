package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.InneractiveAdSpot: only the members that the ad-quality code uses.

public class InneractiveAdSpot {
    public com.fyber.inneractive.sdk.c.f_2 getAdContent() { return null; }
    public com.fyber.inneractive.sdk.external.InneractiveAdRequest getCurrentProcessedRequest() { return null; }
    public com.fyber.inneractive.sdk.external.InneractiveUnitController getSelectedUnitController() { return null; }
}
