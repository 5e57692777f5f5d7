package com.ironsource.mediationsdk.impressionData;

// Stand-in for the IronSource mediation SDK type com.ironsource.mediationsdk.impressionData.ImpressionData: only the members that the ad-quality code uses.

import org.json.JSONObject;

public class ImpressionData {
    public JSONObject getAllData() { return null; }
}
