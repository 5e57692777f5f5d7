package com.ironsource.mediationsdk;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.AbstractAdapter: only the members that the ad-quality code uses.

public class AbstractAdapter {
}
