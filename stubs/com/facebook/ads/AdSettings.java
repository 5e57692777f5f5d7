package com.facebook.ads;

// Stand-in for the Facebook Audience Network SDK type com.facebook.ads.AdSettings: only the members that the ad-quality code uses.

public class AdSettings {
}
