package com.applovin.sdk;

// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinSdk: only the members that the ad-quality code uses.

public class AppLovinSdk {
}
