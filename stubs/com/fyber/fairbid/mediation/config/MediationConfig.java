package com.fyber.fairbid.mediation.config;

// Stand-in for the Fyber FairBid SDK type com.fyber.fairbid.mediation.config.MediationConfig: only the members that the ad-quality code uses.

import java.util.List;

public class MediationConfig {
    public List getAdapterConfigurations() { return null; }
}
