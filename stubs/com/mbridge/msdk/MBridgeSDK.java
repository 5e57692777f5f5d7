package com.mbridge.msdk;

// Stand-in for the Mintegral SDK type com.mbridge.msdk.MBridgeSDK: only the members that the ad-quality code uses.

public class MBridgeSDK {
}
