package com.fyber.inneractive.sdk.config;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.config.IAConfigManager: only the members that the ad-quality code uses.

public class IAConfigManager {
}
