package com.bytedance.sdk.openadsdk;

// Stand-in for the Pangle SDK type com.bytedance.sdk.openadsdk.TTAdSdk: only the members that the ad-quality code uses.

public class TTAdSdk {
}
