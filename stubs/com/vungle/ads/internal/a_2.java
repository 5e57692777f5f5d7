package com.vungle.ads.internal;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.internal.a_2: only the members that the ad-quality code uses.

public class a_2 {
}
