package com.ironsource.mediationsdk.adunit.adapter.utility;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.adunit.adapter.utility.AdData: only the members that the ad-quality code uses.

public class AdData {
    public String getServerData() { return null; }
}
