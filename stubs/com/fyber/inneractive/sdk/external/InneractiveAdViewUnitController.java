package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController: only the members that the ad-quality code uses.

public class InneractiveAdViewUnitController {
    public com.fyber.inneractive.sdk.external.InneractiveAdSpot getAdSpot() { return null; }
}
