package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.V_2: only the members that the ad-quality code uses.

public class V_2 {
}
