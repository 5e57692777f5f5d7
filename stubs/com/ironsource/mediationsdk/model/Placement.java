package com.ironsource.mediationsdk.model;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.model.Placement: only the members that the ad-quality code uses.

public class Placement {
    public String getPlacementName() { return null; }
}
