package com.vungle.ads.internal.network;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.internal.network.k_2: only the members that the ad-quality code uses.

public class k_2 {
}
