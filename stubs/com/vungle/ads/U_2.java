package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.U_2: only the members that the ad-quality code uses.

public class U_2 {
}
