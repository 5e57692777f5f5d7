package com.fyber.inneractive.sdk.config.enums;

// Stand-in for the Fyber Inneractive (DT Exchange) SDK type com.fyber.inneractive.sdk.config.enums.Tap: only the members that the ad-quality code uses.

public class Tap {
}
