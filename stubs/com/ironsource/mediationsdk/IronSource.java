package com.ironsource.mediationsdk;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.IronSource: only the members that the ad-quality code uses.

public class IronSource {
    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener p0) {  }
    public static void removeImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener p0) {  }
}
