package com.chartboost.sdk;

// Stand-in for the Chartboost SDK type com.chartboost.sdk.Chartboost: only the members that the ad-quality code uses.

public class Chartboost {
}
