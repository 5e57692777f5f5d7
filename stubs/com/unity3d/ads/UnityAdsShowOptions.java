/* Stand-in for the Unity Ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
