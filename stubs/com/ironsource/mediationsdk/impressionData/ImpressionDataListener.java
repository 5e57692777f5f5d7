package com.ironsource.mediationsdk.impressionData;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.impressionData.ImpressionDataListener: only the members that the ad-quality code uses.

public class ImpressionDataListener {
    /** Told of each ad impression's data; this listener does nothing with it. */
    public void onImpressionSuccess(ImpressionData impressionData) {
    }
}
