package com.fyber.inneractive.sdk.video;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.video.IAVideoKit: only the members that the ad-quality code uses.

public class IAVideoKit {
}
