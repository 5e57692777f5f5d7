package com.five_corp.ad;

// Stand-in for the FiveAd SDK type com.five_corp.ad.FiveAdInterface: only the members that the ad-quality code uses.

public class FiveAdInterface {
    public String getAdParameter() { return null; }
    public com.five_corp.ad.CreativeType getCreativeType() { return null; }
    public String getFiveAdTag() { return null; }
    public com.five_corp.ad.FiveAdListener getListener() { return null; }
    public String getSlotId() { return null; }
    public void setListener(com.five_corp.ad.FiveAdListener p0) {  }
    public void setLoadListener(com.five_corp.ad.FiveAdLoadListener p0) {  }
    public void setViewEventListener(com.five_corp.ad.FiveAdViewEventListener p0) {  }
}
