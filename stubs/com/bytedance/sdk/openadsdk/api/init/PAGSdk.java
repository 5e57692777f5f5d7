package com.bytedance.sdk.openadsdk.api.init;

// Stand-in for the Pangle SDK type com.bytedance.sdk.openadsdk.api.init.PAGSdk: only the members that the ad-quality code uses.

public class PAGSdk {
}
