package com.fyber.inneractive.sdk.external;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.external.VideoContentListenerAdapter: only the members that the ad-quality code uses.

public class VideoContentListenerAdapter {
}
