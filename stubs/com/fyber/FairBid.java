package com.fyber;

// Stand-in for the Fyber FairBid SDK type com.fyber.FairBid: only the members that the ad-quality code uses.

public class FairBid {
    public static boolean assertStarted() { return false; }
    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
