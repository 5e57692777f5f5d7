package com.vungle.ads.internal.presenter;

// Stand-in for the Vungle (Liftoff) SDK type com.vungle.ads.internal.presenter.e_2: only the members that the ad-quality code uses.

public class e_2 {
}
