package com.fyber.inneractive.sdk.activities;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore: only the members that the ad-quality code uses.

public class InneractiveRichMediaVideoPlayerActivityCore {
}
