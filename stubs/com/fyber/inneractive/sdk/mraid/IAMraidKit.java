package com.fyber.inneractive.sdk.mraid;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.mraid.IAMraidKit: only the members that the ad-quality code uses.

public class IAMraidKit {
}
