package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.ads.ImpressionData: only the members that the ad-quality code uses.

public class ImpressionData {
    public String getAdvertiserDomain() { return null; }
    public String getCampaignId() { return null; }
    public String getCreativeId() { return null; }
    public String getDemandSource() { return null; }
    public Double getNetPayout() { return null; }
    public com.fyber.fairbid.ads.PlacementType getPlacementType() { return null; }
    public String getRenderingSdk() { return null; }
    public String getRenderingSdkVersion() { return null; }
    public String getVariantId() { return null; }
}
