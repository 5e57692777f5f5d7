package com.mintegral.msdk;

// Stand-in for the Mintegral SDK type com.mintegral.msdk.MIntegralSDK: only the members that the ad-quality code uses.

public class MIntegralSDK {
}
